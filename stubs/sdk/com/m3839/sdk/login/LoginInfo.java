// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the game's login settings from init.
package com.m3839.sdk.login;

public class LoginInfo {

    // Days a cached login stays usable (0 or less: never).
    public long validDays;
    // 0 turns the user-status check off.
    public int election;
    public String notice;
    public boolean maintenance;
}
