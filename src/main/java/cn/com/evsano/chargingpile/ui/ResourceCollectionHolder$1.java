/*
 * Row click listener that passes the holder's current item data to the holder's item click
 * listener, if one is set, and tracks every click.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ResourceCollectionHolder$1 implements View.OnClickListener {
  final ResourceCollectionHolder holder;

  ResourceCollectionHolder$1(ResourceCollectionHolder resourceCollectionHolder) {
    this.holder = resourceCollectionHolder;
  }

  @Override // android.view.View.OnClickListener
  @SensorsDataInstrumented
  public void onClick(View v) {
    // With no listener set, the click is still tracked, but nothing else happens.
    if (ResourceCollectionHolder.getItemClickListener(this.holder) != null) {
      ResourceCollectionHolder.getItemClickListener(this.holder).onItemClick(this.holder.item.getData());
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
