package cn.com.evsano.okpower.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Bound to one TextView. A click passes that text view and the clicked view to the holder, then
 * records the click for analytics.
 */
final class CarQuestionTextHolder$$Lambda$0 implements View.OnClickListener {
    private final CarQuestionTextHolder holder;
    private final TextView textView;

    CarQuestionTextHolder$$Lambda$0(CarQuestionTextHolder carQuestionTextHolder, TextView textView) {
        this.holder = carQuestionTextHolder;
        this.textView = textView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.holder.onTextClick(this.textView, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
