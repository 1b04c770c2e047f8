package cn.com.chinatelecom.account.api.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;

public class OwnerHostnameVerifierTest {

    @Test
    public void theCertificateIsCheckedAgainstTheOwnHostNotTheDnsName() {
        HostnameVerifier platform = HttpsURLConnection.getDefaultHostnameVerifier();
        List<String> asked = new ArrayList<>();
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> asked.add(host));
        try {
            assertTrue(new OwnerHostnameVerifier("id.owner.example").verify("10-0-0-1.dns.example", null));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(platform);
        }
        assertEquals(List.of("id.owner.example"), asked);
    }
}
