package com.nio.media.upload.entity;

/** One uploaded file: its key on the CDN and the content hash the CDN gave. */
public class UploadResponse {
    private String key;
    private String hash;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
