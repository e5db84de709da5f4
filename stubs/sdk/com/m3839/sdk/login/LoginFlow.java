// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: marker of a login init flow.
package com.m3839.sdk.login;

public interface LoginFlow {
}
