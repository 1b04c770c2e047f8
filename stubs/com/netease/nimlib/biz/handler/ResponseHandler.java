// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// receives the response to the request it was made for.
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;

public abstract class ResponseHandler {
    private final Request request;

    protected ResponseHandler(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public abstract void onResponse(Response response);
}
