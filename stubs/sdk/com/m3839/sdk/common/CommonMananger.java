// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the SDK's shared state.
package com.m3839.sdk.common;

import android.content.Context;

import com.m3839.sdk.common.enumerate.AntiEnvEnum;

public class CommonMananger {

    private static final CommonMananger INSTANCE = new CommonMananger();

    private Context context;
    private String gameId;
    private int orientation;
    private int election;
    private boolean initOk;
    private AntiEnvEnum antiEnvEnum;

    public static CommonMananger getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getElection() {
        return election;
    }

    public void setElection(int election) {
        this.election = election;
    }

    public boolean isInitOk() {
        return initOk;
    }

    // Set by the login flow once init succeeded; false again means a fresh process.
    public void setInitOk(boolean initOk) {
        this.initOk = initOk;
    }

    public void setAntiEnvEnum(AntiEnvEnum antiEnvEnum) {
        this.antiEnvEnum = antiEnvEnum;
    }
}
