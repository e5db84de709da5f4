// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: anti-addiction results for the game
// (100 signed in, 2005 exit the game, other codes a failure with its message).
package com.m3839.sdk.single;

public interface UnionFcmListener {

    void onFcm(int code, String message);
}
