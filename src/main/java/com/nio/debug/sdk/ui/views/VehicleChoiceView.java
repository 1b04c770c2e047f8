package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** The car a feedback is about; a tap opens the choice unless there is nothing to choose. */
public class VehicleChoiceView extends AppCompatTextView {
    public VehicleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVehicle(String name, boolean selected) {
        setText(name);
        setSelected(selected);
    }

    public void disableChoice() {
        setOnClickListener(null);
        setClickable(false);
    }

    public void setOnChoiceClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
