// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// the result of an asynchronous call.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
