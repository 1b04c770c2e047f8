package com.nio.lib.share.core.sharedata;

/** An video to share, by its link. */
public class ShareDataVideo extends BaseShareData {
    public ShareDataVideo(String title, String url) {
        mTitle = title;
        mUrl = url;
    }
}
