// Stand-in for the channel SDK's PayListener, which can't be had here (see README).
package com.kyzh.sdk2.listener;

public interface PayListener {
    void success(String msg);

    void error(String msg);
}
