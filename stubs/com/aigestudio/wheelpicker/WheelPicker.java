package com.aigestudio.wheelpicker;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WheelPicker library's wheel (not served by the registry): a view that keeps its items and the
 * selected position, and tells its listener when a position is selected. It draws no wheel.
 */
public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private int currentItemPosition;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        super(context);
    }

    public List<?> getData() {
        return data;
    }

    /** New items start at the first one; null shows none. */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentItemPosition = 0;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        currentItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        if (listener != null && !data.isEmpty()) {
            listener.onItemSelected(this, data.get(currentItemPosition), currentItemPosition);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
