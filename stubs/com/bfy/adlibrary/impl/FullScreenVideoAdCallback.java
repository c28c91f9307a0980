package com.bfy.adlibrary.impl;

/**
 * Stand-in for the ad library's full-screen video ad callback.
 */
public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean b, String s, int i);
}
