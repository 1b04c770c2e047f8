package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectorTest {
    private Context context;
    private URL url;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        url = new URL("http://127.0.0.1:8080/login");
        NetworkConnector.network = null;
        NetworkConnector.networkBound = false;
    }

    @Test
    public void theConnectionComesFromTheRequestedCellularNetwork() {
        NetworkConnector connector = new NetworkConnector(context, url);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        assertNull(connector.获取Conn());

        Network cellular = ShadowNetwork.newInstance(7);
        NetworkConnector.callback.onAvailable(cellular);

        assertSame(cellular, NetworkConnector.network);
        assertNotNull(connector.获取Conn());
        assertEquals(url, connector.获取Conn().getURL());
    }

    @Test
    public void aCachedUnboundNetworkIsUsedWithoutANewRequest() {
        NetworkConnector.network = ShadowNetwork.newInstance(8);

        NetworkConnector connector = new NetworkConnector(context, url);

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(0, shadowOf(manager).getNetworkCallbacks().size());
        assertNotNull(connector.获取Conn());
    }
}
