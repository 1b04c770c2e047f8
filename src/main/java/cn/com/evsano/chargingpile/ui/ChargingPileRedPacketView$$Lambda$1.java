/*
 * Click listener that passes the clicked view to the red packet view's onRedPacketClick and then
 * records the click with the Sensors Data analytics helper.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ChargingPileRedPacketView$$Lambda$1 implements View.OnClickListener {
  private final ChargingPileRedPacketView redPacketView;

  ChargingPileRedPacketView$$Lambda$1(ChargingPileRedPacketView chargingPileRedPacketView) {
    this.redPacketView = chargingPileRedPacketView;
  }

  @Override // android.view.View.OnClickListener
  @SensorsDataInstrumented
  public void onClick(View view) {
    // The handler runs first and tracking second, so an exception in the handler skips the
    // tracking call.
    this.redPacketView.onRedPacketClick(view);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
