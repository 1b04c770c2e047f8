package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import app.log.Logger2;

import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the connector's connection on the network that the request is granted. */
final class ConnectCallback extends ConnectivityManager.NetworkCallback {
    private final NetworkConnector connector;
    private final URL url;

    ConnectCallback(NetworkConnector connector, URL url) {
        this.connector = connector;
        this.url = url;
    }

    @Override
    public void onAvailable(Network network) {
        NetworkConnector.network = network;
        try {
            connector.connection = (HttpURLConnection) network.openConnection(url);
        } catch (Exception e) {
            Logger2.error(NetworkConnector.TAG, e.toString(), NetworkConnector.logEnabled);
        }
    }

    @Override
    public void onLost(Network network) {
        NetworkConnector.network = null;
    }
}
