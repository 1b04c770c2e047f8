package cn.com.evsano.im.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cn.com.evsano.im.presentation.event.NetChangeEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Watches the device's network: tells its listeners and the NetChangeEvent hub the network type on each change. */
public class NetworkStateUtil {
    public static final int NET_NO = -1;
    public static final int NET_WIFI = 1;
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;

    public interface NetworkStateChangeListener {
        void onNetChange(int netMobile);
    }

    private static final List<NetworkStateChangeListener> LISTENERS = new CopyOnWriteArrayList<>();
    private NetworkStateUtil() {
    }

    public static void init(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int type = getNetWorkState(c);
                NetChangeEvent.getInstance().onRefresh(type != NET_NO);
                for (NetworkStateChangeListener listener : LISTENERS) {
                    listener.onNetChange(type);
                }
            }
        };
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void addListener(NetworkStateChangeListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /** The type of the connected network, NET_NO without one; mobile networks by their generation. */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NO;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NET_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_4G;
            default:
                return NET_3G;
        }
    }
}
