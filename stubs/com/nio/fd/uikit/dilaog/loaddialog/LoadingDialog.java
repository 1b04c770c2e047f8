package com.nio.fd.uikit.dilaog.loaddialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** Stand-in for the in-house UI kit's loading dialog (the kit is not served here): a spinner in a dialog. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
