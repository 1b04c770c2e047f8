package cn.com.evsano.mqtt;

import cn.com.evsano.start.App;

/** The app's push hub: holds the controllers of the push channels (Huawei's). */
public final class NextEVMQTT {
    private static NextEVMQTT instance;
    private final HWPushController hwPushController = new HWPushController(App.getInstance());

    public static synchronized NextEVMQTT getInstance() {
        if (instance == null) {
            instance = new NextEVMQTT();
        }
        return instance;
    }

    public HWPushController getHWPushController() {
        return hwPushController;
    }
}
