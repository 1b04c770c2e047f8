// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// the answer to one batch of an event-subscription query.
package com.netease.nimlib.biz.response.event;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.net.protocol.pack.Unpacker;

import java.util.List;

public class EventSubscribeResponse extends Response {
    private List<Object> resultList;

    public EventSubscribeResponse(List<Object> resultList) {
        this.resultList = resultList;
    }

    public List<Object> getResultList() {
        return resultList;
    }

    @Override
    public Unpacker unpack(Unpacker unpacker) {
        return null;
    }
}
