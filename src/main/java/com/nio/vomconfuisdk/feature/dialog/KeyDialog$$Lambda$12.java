package com.nio.vomconfuisdk.feature.dialog;

final class KeyDialog$$Lambda$12 implements com.nio.vomuicore.messenger.Messenger.Receiver<String> {
    private final KeyDialog dialog;

    KeyDialog$$Lambda$12(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceive(String keyId) {
        try {
            dialog.onKeyChosen(keyId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
