/*
 * Click listener that forwards to NameEditActivity's handleClick and afterwards records the click
 * with the analytics helper.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class NameEditActivity$$Lambda$0 implements View.OnClickListener {
  private final NameEditActivity activity;

  NameEditActivity$$Lambda$0(NameEditActivity nameEditActivity) {
    this.activity = nameEditActivity;
  }

  @Override // android.view.View.OnClickListener
  @SensorsDataInstrumented
  public void onClick(View view) {
    this.activity.handleClick(view);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
