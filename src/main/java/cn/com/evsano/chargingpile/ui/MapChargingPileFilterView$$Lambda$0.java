/*
 * Shared click listener with no captured state; it sends each click to the static
 * handleFilterClick and then tracks it.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class MapChargingPileFilterView$$Lambda$0 implements View.OnClickListener {
  /**
   * A single instance can serve every view, because it holds nothing per view.
   */
  static final View.OnClickListener instance = new MapChargingPileFilterView$$Lambda$0();

  private MapChargingPileFilterView$$Lambda$0() {
  }

  @Override // android.view.View.OnClickListener
  @SensorsDataInstrumented
  public void onClick(View view) {
    MapChargingPileFilterView.handleFilterClick(view);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
