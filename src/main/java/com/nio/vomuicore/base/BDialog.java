package com.nio.vomuicore.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.nio.vomuicore.R;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

/**
 * A dialog whose subclasses inflate their views into contentContainer; the builder gives its place and whether it
 * can be cancelled.
 */
public class BDialog {
    protected final Context context;
    protected final FrameLayout contentContainer;
    private final Dialog dialog;

    public BDialog(DialogBuilder builder) {
        this.context = builder.getContext();
        this.contentContainer = new FrameLayout(context);
        this.dialog = new Dialog(context, R.style.vom_dialog);
        dialog.setContentView(contentContainer);
        dialog.setCancelable(builder.getCancelable());
        dialog.setCanceledOnTouchOutside(builder.getCancelable());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(builder.getGravity());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentContainer.findViewById(id);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    /** Closes the dialog at once. */
    public void dismissMoment() {
        dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }
}
