/*
 * Click listener built with a status-message holder and one order notification message. On a click
 * it passes that stored message and the clicked view to the holder's onStatusClick, then reports
 * the click to Sensors Data.
 */
package cn.com.evsano.im.session.viewholder;

import android.view.View;

import cn.com.evsano.im.message.OrderNotifycationMessage;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class IMOrderStatusClickListener implements View.OnClickListener{
    private final IMOrderStatusMessageHolder holder;
    private final OrderNotifycationMessage message;


    IMOrderStatusClickListener(IMOrderStatusMessageHolder holder, OrderNotifycationMessage message) {
        this.holder = holder;
        this.message = message;

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.holder.onStatusClick(this.message,v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
