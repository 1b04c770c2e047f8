package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Items that scroll by one at a time; a tap tells the listener the item on show. */
public class MarqueeView extends ViewFlipper {
    Adapter adapter;
    private OnItemSelectedListener listener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setOnClickListener(new MarqueeView$2(this));
    }

    static OnItemSelectedListener getListener(MarqueeView view) {
        return view.listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        for (Object item : adapter.getItems()) {
            TextView view = new TextView(getContext());
            view.setText(String.valueOf(item));
            addView(view);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    /** The items to scroll. */
    public static class Adapter {
        private final List<?> items;

        public Adapter(List<?> items) {
            this.items = items;
        }

        public List<?> getItems() {
            return items;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, Object item, int position);
    }
}
