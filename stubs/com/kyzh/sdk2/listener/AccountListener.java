// Stand-in for the channel SDK's AccountListener, which can't be had here (see README).
package com.kyzh.sdk2.listener;

public interface AccountListener {
    void success(String username, String uid);

    void error(String msg);
}
