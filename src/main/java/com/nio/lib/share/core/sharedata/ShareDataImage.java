package com.nio.lib.share.core.sharedata;

/** One image to share. */
public class ShareDataImage extends BaseShareData {
    private final NSImage image;

    public ShareDataImage(NSImage image) {
        this.image = image;
    }

    public NSImage getImage() {
        return image;
    }
}
