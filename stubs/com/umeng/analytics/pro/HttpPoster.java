package com.umeng.analytics.pro;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Umeng SDK's HTTP poster (vendor SDK, not served): posts the body and returns the answer's text
 * (null when the server does not answer 200). The Umeng hosts are a setting: the system property "umeng.host"
 * (e.g. http://127.0.0.1:port) takes their place, so runs and tests reach this machine.
 */
public class HttpPoster {
    public static final String HOST_PROPERTY = "umeng.host";

    public static String post(String url, String body) throws Exception {
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null) {
            url = url.replaceFirst("^https?://[^/]+", host);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                in.transferTo(text);
                return text.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            conn.disconnect();
        }
    }
}
