/*
 * Reports a version update outcome: success() carries no data, and fail() carries a code and a
 * message.
 */
package com.nio.lib.unlock.tsp.api;

public interface VersionUpdateCallback {
    void success();

    void fail(String code, String msg);
}
