// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// sends requests to the IM server; there is no link here, so each packed request is kept in the order sent.
package com.netease.nimlib.biz;

import com.netease.nimlib.biz.request.Request;

import java.util.ArrayList;
import java.util.List;

public final class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();
    private final List<Request> sent = new ArrayList<>();

    private RequestSender() {
    }

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    public synchronized void send(Request request) {
        request.pack();
        sent.add(request);
    }

    public synchronized List<Request> sent() {
        return new ArrayList<>(sent);
    }
}
