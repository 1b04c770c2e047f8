/*
 * Stand-in for the maker's share widget (com.nio.widget.share, not on a registry): a dialog that lists the share
 * options it was given; a tap hands the option's index and channel to the listener, and the dialog closes unless the
 * listener answers true.
 */
package com.nio.widget.share;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NioShareWidget extends Dialog {
    public interface OnShareClickListener {
        boolean onClick(int index, String channel, View view);
    }

    NioShareWidget(Context context, List<NSOption> options, OnShareClickListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < options.size(); i++) {
            NSOption option = options.get(i);
            TextView row = new TextView(context);
            row.setText(option.title);
            row.setCompoundDrawablesWithIntrinsicBounds(option.icon, 0, 0, 0);
            int index = i;
            row.setOnClickListener(v -> {
                if (listener == null || !listener.onClick(index, option.channel, v)) dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
    }

    public static class Builder {
        private final Context context;
        private final List<NSOption> options = new ArrayList<>();
        private OnShareClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds an option. */
        public Builder a(NSOption option) {
            options.add(option);
            return this;
        }

        /** Sets the listener of the options. */
        public Builder a(OnShareClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the sheet. */
        public NioShareWidget c() {
            return new NioShareWidget(context, options, listener);
        }
    }
}
