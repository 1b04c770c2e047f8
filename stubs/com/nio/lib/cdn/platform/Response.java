package com.nio.lib.cdn.platform;

/** Stand-in for the CDN SDK's result of one uploaded file (the SDK is not served here). */
public class Response {
    private final String key;
    private final String host;
    private final String hash;
    private final boolean compliance;

    public Response(String key, String host, String hash, boolean compliance) {
        this.key = key;
        this.host = host;
        this.hash = hash;
        this.compliance = compliance;
    }

    public String getKey() {
        return key;
    }

    public String getHost() {
        return host;
    }

    public String getHash() {
        return hash;
    }

    public boolean isCompliance() {
        return compliance;
    }
}
