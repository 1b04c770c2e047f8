package cn.com.evsano.share;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.evsano.share.data.ShareData;
import cn.com.evsano.share.iinterface.IShareActionCallback;
import cn.com.evsano.share.iinterface.IShareCallback;

import java.util.List;

/** The share panels. */
public class ShareController {
    /** Told when the panel is left without a share (which: 0). */
    public interface OnShareCancelListener {
        void onCancel(int which);
    }

    /**
     * The panel at the bottom of a page: one row a channel of the page's entries, then "取消". A tap hands the entry
     * to the action callback, which carries it out, and tells the share callback (its row number).
     */
    public static class ShareAtBottomBuilder {
        private final Activity activity;
        private List<ShareData> data;
        private boolean weiboTextOnly;
        private IShareCallback shareCallback;
        private IShareActionCallback actionCallback;
        private OnShareCancelListener cancelListener;

        public ShareAtBottomBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareAtBottomBuilder setData(List<ShareData> data) {
            this.data = data;
            return this;
        }

        /** True: the weibo entry carries no text of its own (the weibo SDK, which would use it, is not here). */
        public ShareAtBottomBuilder setWeiboTextOnly(boolean weiboTextOnly) {
            this.weiboTextOnly = weiboTextOnly;
            return this;
        }

        public ShareAtBottomBuilder setShareCallback(IShareCallback shareCallback) {
            this.shareCallback = shareCallback;
            return this;
        }

        public ShareAtBottomBuilder setActionCallback(IShareActionCallback actionCallback) {
            this.actionCallback = actionCallback;
            return this;
        }

        public ShareAtBottomBuilder setCancelListener(OnShareCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Dialog show() {
            Dialog dialog = new Dialog(activity);
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    ShareData entry = data.get(i);
                    int row = i;
                    list.addView(row(TextUtils.isEmpty(entry.name) ? entry.channel : entry.name, () -> {
                        dialog.dismiss();
                        if (actionCallback != null) {
                            actionCallback.onAction(entry);
                        }
                        if (shareCallback != null) {
                            shareCallback.onSuccess(row);
                        }
                    }));
                }
            }
            list.addView(row("取消", dialog::cancel));
            dialog.setOnCancelListener(d -> {
                if (cancelListener != null) {
                    cancelListener.onCancel(0);
                }
            });
            dialog.setContentView(list);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            dialog.show();
            return dialog;
        }

        private TextView row(String label, Runnable onTap) {
            TextView view = new TextView(activity);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setText(label);
            view.setOnClickListener(v -> onTap.run());
            return view;
        }
    }
}
