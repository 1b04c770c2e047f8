/*
 * Click listener holding a RedPacketRankTitleHolder. It forwards each click to the holder's
 * handleTitleClick and then reports the clicked view to the Sensors Data auto-track helper.
 */
package cn.com.evsano.redpacket.app.viewholder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RedPacketRankTitleHolder$1 implements View.OnClickListener {
    final RedPacketRankTitleHolder holder;

    RedPacketRankTitleHolder$1(RedPacketRankTitleHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        holder.handleTitleClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
