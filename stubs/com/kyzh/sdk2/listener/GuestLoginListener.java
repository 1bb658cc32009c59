// Stand-in for the channel SDK's GuestLoginListener, which can't be had here (see README).
package com.kyzh.sdk2.listener;

public interface GuestLoginListener {
    void success();

    void error(String msg);
}
