package cn.com.evsano.okpower.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

/**
 * Forwards the touch to the layout along with the captured radio button. Returning true consumes
 * the event, as OnTouchListener defines.
 */
final /* synthetic */ class OkPowerSubscriptionLayout$$Lambda$0 implements View.OnTouchListener {
    private final OkPowerSubscriptionLayout arg$1;
    private final RadioButton arg$2;

    OkPowerSubscriptionLayout$$Lambda$0(OkPowerSubscriptionLayout arg1, RadioButton arg2) {
        this.arg$1 = arg1;
        this.arg$2 = arg2;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.arg$1.onRadioButtonTouch(this.arg$2, view, motionEvent);
    }
}
