package com.nio.lib.unlock.tsp.apk.data;

import com.nio.lib.unlock.tsp.data.VirtualKeyData;

import java.util.List;

/** A sync of virtual keys into the gate app: the keys, and who hears the batch's result. */
public class SyncRequest {
    public interface Callback {
        /** [code]: 0, or the batch's failure (HostLogic); [keyIds]: the keys that the gate app now carries. */
        void onResult(int code, List<String> keyIds);
    }

    private final List<VirtualKeyData> cards;
    private final Callback callback;

    public SyncRequest(List<VirtualKeyData> cards, Callback callback) {
        this.cards = cards;
        this.callback = callback;
    }

    public List<VirtualKeyData> getCards() {
        return cards;
    }

    public Callback getCallback() {
        return callback;
    }
}
