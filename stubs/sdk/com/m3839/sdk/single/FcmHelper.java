// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: SingleFcmManager's helper (nothing calls it).
package com.m3839.sdk.single;

public class FcmHelper {
}
