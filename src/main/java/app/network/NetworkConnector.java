package app.network;

import app.config.SdkConfig;
import app.log.Logger2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("NewApi")
public class NetworkConnector {
    public static final String TAG = "a.a.a.a.a.a";
    public ConnectivityManager connectivityManager;
    public HttpURLConnection connection;

    public static Boolean logEnabled = SdkConfig.logEnabled;
    public static ConnectivityManager.NetworkCallback callback;
    public static Network network;
    public static boolean networkBound;

    public NetworkConnector() {
        super();
    }

    public NetworkConnector(Context context, URL url) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // A new network is requested when none is cached or the cached one is already bound;
            // ConnectCallback gets this connector and url.
            if (network == null || networkBound) {
                networkBound = false;
                callback = new ConnectCallback(this, url);
                requestNetwork(callback);
                return;
            }

            try {
                connection = (HttpURLConnection) network.openConnection(url);
                return;
            } catch (IOException ignored) {
                return;
            }
        } catch (Exception e) {
            Logger2.error(TAG, e.toString(), logEnabled);
        }
    }

    // Waits up to 2 seconds for the network callback to provide a connection.
    public HttpURLConnection 获取Conn() {
        long now = System.currentTimeMillis();

        boolean timedOut;
        do {
            timedOut = System.currentTimeMillis() - now > 2000L;
            if (timedOut) {
                return null;
            }
        } while (connection == null);

        return connection;
    }

    public void requestNetwork(ConnectivityManager.NetworkCallback callback) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Android's 12 and 0 are NET_CAPABILITY_INTERNET and TRANSPORT_CELLULAR, so only
        // internet-capable cellular networks match.
        builder.addCapability(12);

        builder.addTransportType(0);
        NetworkRequest request = builder.build();
        // Without a ConnectivityManager nothing is requested, and 获取Conn ends with null.
        if (connectivityManager != null) {
            connectivityManager.requestNetwork(request, callback);
        }

    }
}
