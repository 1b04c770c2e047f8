/*
 * Handles one reply in a batched event-subscription query. On success, the results are appended to
 * a shared list that is passed from batch to batch. Then either the next batch is requested or the
 * caller's callback receives the full list. A failed reply stops the chain and reports only the
 * result code; results collected so far are not delivered.
 */
package com.netease.nimlib.biz.service;

import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.event.EventSubscribeResponse;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.ArrayList;
import java.util.List;

final class SubscribeQueryCallback extends ResponseHandler {
    /**
     * The accumulator shared by every batch of one query. The same list object is passed on to the
     * next batch rather than rebuilt.
     */
    ArrayList arrayList;
    SubscribeQueryCallback(EventSubscribeServiceImpl service, Request request, ArrayList arrayList, boolean paged, EventSubscribeRequest subscribeRequest, List targetList, RequestCallback callback) {
        super(request);
        this.service = service;
        this.arrayList = arrayList;
        this.paged = paged;
        this.subscribeRequest = subscribeRequest;
        this.targetList = targetList;
        this.callback = callback;
    }
    final EventSubscribeServiceImpl service;
    final boolean paged;
    final EventSubscribeRequest subscribeRequest;
    final RequestCallback callback;
    final List targetList;

    @Override // com.netease.nimlib.biz.handler.ResponseHandler
    public final void onResponse(Response response) {
        if (response.isSuccess()) {
            List list = ((EventSubscribeResponse) response).getResultList();
            if (list != null && !list.isEmpty()) {
                this.arrayList.addAll(list);
            }
            // When paged, targetList must hold at least 100 entries, or subList throws. For
            // example, with 250 targets this passes on the remaining 150. In this handler,
            // onSuccess is reached only from a batch that is not paged.
            if (this.paged) {
                // the first 100 entries are done, continue with the rest
                EventSubscribeServiceImpl.requestInBatches(this.service, this.subscribeRequest, this.targetList.subList(100, this.targetList.size()), this.arrayList, this.callback);
            } else if (this.callback != null) {
                this.callback.onSuccess(this.arrayList);
            }
        } else if (this.callback != null) {
            this.callback.onFailed(response.getResultCode());
        }
    }
}
