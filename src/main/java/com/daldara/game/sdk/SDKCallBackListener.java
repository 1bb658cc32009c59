package com.daldara.game.sdk;

/**
 * Receives a result code and message for logout and exit. The core hands it in.
 */
public interface SDKCallBackListener {
    void callBack(int status, String msg);
}
