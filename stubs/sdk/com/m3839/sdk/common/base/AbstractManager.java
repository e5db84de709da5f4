// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: base of the SDK's managers.
package com.m3839.sdk.common.base;

import android.app.Activity;

public abstract class AbstractManager {

    protected Activity activity;
}
