// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// a protocol request: its service and command ids and its body.
package com.netease.nimlib.biz.request;

import com.netease.nimlib.net.protocol.pack.Packer;
import com.netease.nimlib.sdk.InvocationFuture;

public abstract class Request {
    private InvocationFuture<?> transaction;

    public abstract Packer pack();

    public abstract byte getServiceId();

    public abstract byte getCommandId();

    public void setTransaction(InvocationFuture<?> transaction) {
        this.transaction = transaction;
    }

    public InvocationFuture<?> getTransaction() {
        return transaction;
    }
}
