/*
 * Row click listener that opens the power swap order detail screen for the holder's current item,
 * then tracks the click.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

import cn.com.evsano.chargingpile.ui.powerswap.PowerSwapOrderDetailActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PowerSwapOrderHistoryHolder$1 implements View.OnClickListener {
  final PowerSwapOrderHistoryHolder holder;

  PowerSwapOrderHistoryHolder$1(PowerSwapOrderHistoryHolder powerSwapOrderHistoryHolder) {
    this.holder = powerSwapOrderHistoryHolder;
  }

  @Override // android.view.View.OnClickListener
  @SensorsDataInstrumented
  public void onClick(View v) {
    // The item is read at click time, so a rebound holder opens the data it currently shows.
    PowerSwapOrderDetailActivity.start(PowerSwapOrderHistoryHolder.getContext(this.holder), this.holder.item.getData());
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
