package com.nio.share.system;

import android.app.Activity;
import android.content.Intent;

/** Shares through the system's share screen: the text (setText) with its type (setType), started by share(). */
public class ShareSystemHelper {
    private final Activity activity;
    private String text;
    private String type = "text/plain";

    private ShareSystemHelper(Activity activity) {
        this.activity = activity;
    }

    public static ShareSystemHelper with(Activity activity) {
        return new ShareSystemHelper(activity);
    }

    public ShareSystemHelper setText(String text) {
        this.text = text;
        return this;
    }

    public ShareSystemHelper setType(String type) {
        this.type = type;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
