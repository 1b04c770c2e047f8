package com.nio.lib.share.core.sharedata;

/** What a share carries: title, text and link. */
public class BaseShareData {
    protected String mTitle;
    protected String mContent;
    protected String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getUrl() {
        return mUrl;
    }
}
