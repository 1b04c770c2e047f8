package cn.com.evsano.im.session.viewholder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Forwards a click to the holder's quote action (onQuoteClick), then reports the click to Sensors Data.
 */
final class BaseMessageHolderClickListener12 implements View.OnClickListener{
    private final BaseMessageHolder holder;
    BaseMessageHolderClickListener12(BaseMessageHolder holder) {
        this.holder = holder;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        holder.onQuoteClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
