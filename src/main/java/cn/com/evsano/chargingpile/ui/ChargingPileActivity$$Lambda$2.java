/*
 * Click listener that routes clicks to the activity's handleClick and then reports the click to
 * the Sensors Data analytics helper.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ChargingPileActivity$$Lambda$2 implements View.OnClickListener {
  private final ChargingPileActivity activity;

  ChargingPileActivity$$Lambda$2(ChargingPileActivity chargingPileActivity) {
    this.activity = chargingPileActivity;
  }

  @Override // android.view.View.OnClickListener
  @SensorsDataInstrumented
  public void onClick(View view) {
    // The activity's handler runs first, so the analytics event is recorded only if the handler
    // returns without throwing.
    this.activity.handleClick(view);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
