/*
 * Receives a list of picture strings, stores it in the activity's picture adapter and then asks
 * the activity to show the pictures.
 */
package cn.com.evsano.chargingpile.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

class ReportVirtualChargerActivity$3 implements Consumer<List<String>> {
  final ReportVirtualChargerActivity activity;

  ReportVirtualChargerActivity$3(ReportVirtualChargerActivity reportVirtualChargerActivity) {
    this.activity = reportVirtualChargerActivity;
  }

  @Override
  public void accept(List<String> value) throws Exception {
    // The adapter is updated before showPictures, so the display sees the new list.
    this.activity.pictureAdapter.setPictures(value);
    ReportVirtualChargerActivity.showPictures(this.activity, this.activity.pictureAdapter);
  }
}
