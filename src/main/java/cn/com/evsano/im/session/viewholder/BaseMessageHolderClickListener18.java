package cn.com.evsano.im.session.viewholder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Forwards a click to the holder's delete action (onDeleteClick), then reports the click to Sensors Data.
 */
final class BaseMessageHolderClickListener18 implements View.OnClickListener{
    private final BaseMessageHolder holder;
    BaseMessageHolderClickListener18(BaseMessageHolder holder) {
        this.holder = holder;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        holder.onDeleteClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
