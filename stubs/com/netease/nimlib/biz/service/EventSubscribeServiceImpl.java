// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// the event-subscription service; queries go out in batches of 100 and the handler of each waits for its answer.
package com.netease.nimlib.biz.service;

import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.invocation.BaseService;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class EventSubscribeServiceImpl extends BaseService {
    private static final Deque<ResponseHandler> PENDING = new ArrayDeque<>();

    /** Queries the first 100 targets; the handler goes on with the rest when the answer comes. */
    static void requestInBatches(EventSubscribeServiceImpl service, EventSubscribeRequest request, List targets,
                                 ArrayList results, RequestCallback callback) {
        synchronized (PENDING) {
            PENDING.add(new SubscribeQueryCallback(service, null, results, targets.size() > 100, request, targets, callback));
        }
    }

    /** Hands an answer from the server to the oldest query waiting for one; false when none waits. */
    public static boolean deliver(Response response) {
        ResponseHandler handler;
        synchronized (PENDING) {
            handler = PENDING.poll();
        }
        if (handler == null) {
            return false;
        }
        handler.onResponse(response);
        return true;
    }

    public void query(EventSubscribeRequest request, RequestCallback<List<Object>> callback) {
        requestInBatches(this, request, request.getPublishers(), new ArrayList<>(), callback);
    }
}
