// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: marker of what holds a login's tokens.
package com.m3839.sdk.login;

public interface TokenHolder {
}
