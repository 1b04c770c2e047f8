package com.nio.lib.cdn.platform;

import java.util.List;

/** Stand-in for the CDN SDK's result of a batch upload (the SDK is not served here). */
public class MultiResponse {
    private final List<Response> imageUrls;

    public MultiResponse(List<Response> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<Response> getImageUrls() {
        return imageUrls;
    }
}
