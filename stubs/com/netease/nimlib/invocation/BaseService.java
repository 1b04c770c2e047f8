// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// base of the SDK's services: the transaction of the call being served.
package com.netease.nimlib.invocation;

import com.netease.nimlib.sdk.InvocationFuture;

public class BaseService {
    private final InvocationFuture<Void> transaction = new InvocationFuture<>();

    protected InvocationFuture<Void> getTransaction() {
        return transaction;
    }
}
