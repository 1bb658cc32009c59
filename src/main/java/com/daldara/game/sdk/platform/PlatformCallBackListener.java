package com.daldara.game.sdk.platform;

/**
 * Receives a platform call's result code and message. The core hands it in.
 */
public interface PlatformCallBackListener {
    void callBack(int status, String msg, boolean flag);
}
