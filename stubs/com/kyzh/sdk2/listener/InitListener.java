// Stand-in for the channel SDK's InitListener, which can't be had here (see README).
package com.kyzh.sdk2.listener;

public interface InitListener {
    void success();

    void error();
}
