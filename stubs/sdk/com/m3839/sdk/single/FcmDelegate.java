// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: marker of SingleFcmManager's delegate.
package com.m3839.sdk.single;

public interface FcmDelegate {
}
