// Stand-in for the gate app, the separate program that carries the virtual keys as NFC cards, and for the link to it:
// it is alive when its package is installed on this device; the cards it is handed are kept in memory by key id.
package cn.com.evsano.stub.gate;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GateApp {
    public static final String PACKAGE = "com.nio.gate";
    private static final Map<String, String> CARDS = new LinkedHashMap<>();

    private GateApp() {
    }

    public static boolean isAlive(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Carries the card of the key for the car [vin]; a card without key id is refused. */
    public static synchronized void addCard(String keyId, String vin) {
        if (keyId == null) {
            throw new IllegalArgumentException("a card needs its key id");
        }
        CARDS.put(keyId, vin);
    }
}
