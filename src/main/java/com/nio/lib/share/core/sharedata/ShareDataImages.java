package com.nio.lib.share.core.sharedata;

import java.util.List;

/** Several images to share at once. */
public class ShareDataImages extends BaseShareData {
    private final List<NSImage> images;

    public ShareDataImages(List<NSImage> images) {
        this.images = images;
    }

    public List<NSImage> getImages() {
        return images;
    }
}
