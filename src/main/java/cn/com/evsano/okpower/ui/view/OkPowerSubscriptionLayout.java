package cn.com.evsano.okpower.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** Choices of which at most one holds: a tap on the checked choice clears it. */
public class OkPowerSubscriptionLayout extends RadioGroup {
    public OkPowerSubscriptionLayout(Context context) {
        super(context);
    }

    public OkPowerSubscriptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButton addChoice(int id, CharSequence text) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnTouchListener(new OkPowerSubscriptionLayout$$Lambda$0(this, button));
        addView(button);
        return button;
    }

    boolean onRadioButtonTouch(RadioButton button, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && button.isChecked()) {
            clearCheck();
            return true;
        }
        return false;
    }
}
