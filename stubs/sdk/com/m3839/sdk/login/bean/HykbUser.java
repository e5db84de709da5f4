// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the signed-in user.
package com.m3839.sdk.login.bean;

public class HykbUser {

    private final String userId;
    private final String nick;
    private final String type;
    private final String token;
    private String accessToken;

    public HykbUser(String userId, String nick, String type, String token) {
        this.userId = userId;
        this.nick = nick;
        this.type = type;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
