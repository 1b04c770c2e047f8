package com.nio.lib.share.core.sharedata;

/** An audio to share, by its link. */
public class ShareDataAudio extends BaseShareData {
    public ShareDataAudio(String title, String url) {
        mTitle = title;
        mUrl = url;
    }
}
