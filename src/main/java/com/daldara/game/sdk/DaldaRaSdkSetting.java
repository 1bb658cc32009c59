package com.daldara.game.sdk;

/**
 * The core's settings, which an adapter reads and adjusts during init.
 */
public class DaldaRaSdkSetting {
    private int orientation;
    private boolean skipSplash;

    public int getOrientation() {
        return orientation;
    }

    public void setSkipSplash(boolean skipSplash) {
        this.skipSplash = skipSplash;
    }
}
