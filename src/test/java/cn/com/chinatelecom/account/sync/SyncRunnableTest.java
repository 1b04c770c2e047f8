package cn.com.chinatelecom.account.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncRunnableTest {
    private final List<String> received = new ArrayList<>();
    private HttpServer server;
    private String reply;
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sync", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(EventQueueStore.PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(EventQueueStore.KEY_SYNC_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/sync").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void eventsAcceptedWithCodeZeroAreCleared() {
        reply = "{\"code\":0}";

        new SyncRunnable(context, Arrays.asList("e1", "e2"), 1).run();

        assertEquals(List.of("[\"e1\",\"e2\"]"), received);
        assertNull(prefs.getString("events_1", null));
    }

    @Test
    public void refusedEventsAreRequeuedAndSentWithTheNextPass() {
        reply = "{\"code\":500}";
        new SyncRunnable(context, Arrays.asList("e1"), 1).run();
        assertEquals("[\"e1\"]", prefs.getString("events_1", null));

        reply = "{\"code\":0}";
        new SyncRunnable(context, Arrays.asList("e2"), 1).run();

        assertEquals("[\"e1\",\"e2\"]", received.get(1));
        assertNull(prefs.getString("events_1", null));
    }

    @Test
    public void withoutASyncAddressTheEventsStayQueued() {
        prefs.edit().remove(EventQueueStore.KEY_SYNC_URL).commit();

        new SyncRunnable(context, Arrays.asList("e1"), 2).run();

        assertEquals("[\"e1\"]", prefs.getString("events_2", null));
    }
}
