// Stand-in for the channel SDK's LogoutListener, which can't be had here (see README).
package com.kyzh.sdk2.listener;

public interface LogoutListener {
    void success();

    void error(String msg);
}
