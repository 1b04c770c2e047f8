package com.nio.lib.unlock.tsp.apk.host;

import android.content.Context;

import cn.com.evsano.stub.gate.GateApp;

import com.nio.lib.unlock.UnlockLog;
import com.nio.lib.unlock.tsp.apk.data.SyncRequest;
import com.nio.lib.unlock.tsp.data.VirtualKeyData;

import java.util.ArrayList;
import java.util.List;

/**
 * This app's side of the link to the gate app (the separate app that carries the virtual keys as NFC cards): a sync
 * wakes the gate app (HostLogic$5 hears whether it is alive), then hands it the request's cards; the request hears
 * the batch's code, 0 or -4 (gate app not alive) or -14 (a card could not be added), and the keys carried.
 */
public class HostLogic {
    private static final HostLogic INSTANCE = new HostLogic();

    public static HostLogic get() {
        return INSTANCE;
    }

    public void sync(Context context, SyncRequest request) {
        log("awakeGateApp[SyncRequest");
        new HostLogic$5(this, request).awaken(GateApp.isAlive(context));
    }

    void log(String msg) {
        UnlockLog.log.debug(msg);
    }

    void addCardsWithAlive(SyncRequest request) {
        List<String> result = createResult();
        for (VirtualKeyData card : request.getCards()) {
            GateApp.addCard(card.getKeyId(), card.getVin());
            result.add(card.getKeyId());
        }
        batchResultSync(request, result, 0);
    }

    List<String> createResult() {
        return new ArrayList<>();
    }

    void batchResultSync(SyncRequest request, List<String> result, int code) {
        log("batchResultSync[" + code + "] " + result);
        request.getCallback().onResult(code, result);
    }
}
