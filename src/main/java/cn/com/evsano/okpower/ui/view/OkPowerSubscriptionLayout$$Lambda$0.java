/*
 * Forwards each touch on a view to the subscription layout's onRadioButtonTouch, together with the
 * radio button captured at construction; that method's boolean result decides whether the touch is
 * consumed.
 */
package cn.com.evsano.okpower.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

final /* synthetic */ class OkPowerSubscriptionLayout$$Lambda$0 implements View.OnTouchListener {
    private final OkPowerSubscriptionLayout okPowerSubscriptionLayout;
    private final RadioButton radioButton;

    OkPowerSubscriptionLayout$$Lambda$0(OkPowerSubscriptionLayout arg1, RadioButton arg2) {
        this.okPowerSubscriptionLayout = arg1;
        this.radioButton = arg2;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.okPowerSubscriptionLayout.onRadioButtonTouch(this.radioButton, view, motionEvent);
    }
}
