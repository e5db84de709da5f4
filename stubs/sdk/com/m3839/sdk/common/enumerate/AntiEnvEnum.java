// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the anti-addiction environment.
package com.m3839.sdk.common.enumerate;

public enum AntiEnvEnum {
    SINGLE
}
