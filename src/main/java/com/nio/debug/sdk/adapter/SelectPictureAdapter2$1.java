package com.nio.debug.sdk.adapter;

import android.view.View;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.base.BDialogHelper;

/** The delete button of a picked item: asks first, then drops the item. */
class SelectPictureAdapter2$1 implements View.OnClickListener {
    private final SelectPictureAdapter2 adapter;
    private final String path;

    SelectPictureAdapter2$1(SelectPictureAdapter2 adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        BDialogHelper.showConfirm(view.getContext(), view.getContext().getString(R.string.debug_comments_delete),
                new SelectPictureAdapter2$1$$Lambda$0(this));
    }

    void onDialogClick(View view) {
        int position = adapter.paths.indexOf(path);
        if (position >= 0) {
            adapter.paths.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
