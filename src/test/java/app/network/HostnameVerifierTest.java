package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Test;

public class HostnameVerifierTest {
    private final HostnameVerifier platform = HttpsURLConnection.getDefaultHostnameVerifier();

    @After
    public void restore() {
        HttpsURLConnection.setDefaultHostnameVerifier(platform);
    }

    @Test
    public void theVerifierLeavesTheDecisionToThePlatformVerifier() {
        List<String> asked = new ArrayList<>();
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> {
            asked.add(host);
            return host.equals("good.example");
        });

        assertTrue(new AcceptAllHostnameVerifier().verify("good.example", null));
        assertFalse(new AcceptAllHostnameVerifier().verify("bad.example", null));
        assertEquals(List.of("good.example", "bad.example"), asked);
    }
}
