// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the game's anti-addiction settings.
package com.m3839.sdk.single;

public class UnionFcmParam {

    private String gameId;
    private int orientation;

    public String getGameId() {
        return gameId;
    }

    public int getOrientation() {
        return orientation;
    }

    public static class Builder {

        private final UnionFcmParam param = new UnionFcmParam();

        public Builder setGameId(String gameId) {
            param.gameId = gameId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            param.orientation = orientation;
            return this;
        }

        public UnionFcmParam build() {
            return param;
        }
    }
}
