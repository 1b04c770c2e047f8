package com.nio.lib.share.core.sharedata;

/** A web page to share: title, description, link and its thumbnail. */
public class ShareDataWebPage extends BaseShareData {
    private final NSImage thumb;

    public ShareDataWebPage(String title, String content, String url, NSImage thumb) {
        mTitle = title;
        mContent = content;
        mUrl = url;
        this.thumb = thumb;
    }

    public NSImage getThumb() {
        return thumb;
    }
}
