// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// the pending result of a service call, handed to its callback when it arrives.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private RequestCallback<T> callback;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    public RequestCallback<T> getCallback() {
        return callback;
    }
}
