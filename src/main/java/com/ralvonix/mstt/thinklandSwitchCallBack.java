/*
 * Single-method listener that initSdk calls only after a successful fetch.
 */
package com.ralvonix.mstt;

/**
 * Called on the main looper once the ad switch's answer has been applied.
 */
public interface thinklandSwitchCallBack {
    void result();
}
