/*
 * Receives communication log text, one message per call.
 */
package com.nio.lib.unlock.tsp.apk.call;

/**
 * 通信日志
 *
 */
public interface NfcLog {
    void log(String msg);
}
