package com.nio.lib.share.core.sharedata;

/** A text to share. */
public class ShareDataText extends BaseShareData {
    public ShareDataText(String text) {
        mContent = text;
    }
}
