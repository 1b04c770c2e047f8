/*
 * Receives whether an attempt to wake an app found it alive.
 */
package com.nio.lib.unlock.tsp.apk.call;

/**
 * 唤醒App
 *
 */
public interface AwakeAppCallback {
    void awaken(boolean alive);
}
