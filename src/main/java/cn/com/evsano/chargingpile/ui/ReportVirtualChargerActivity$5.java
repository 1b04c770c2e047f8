/*
 * Anonymous TypeToken subclass that lets Gson see the full List<String> type, which erasure would
 * otherwise lose.
 */
package cn.com.evsano.chargingpile.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ReportVirtualChargerActivity$5 extends TypeToken<List<String>> {
  final ReportVirtualChargerActivity activity;

  ReportVirtualChargerActivity$5(ReportVirtualChargerActivity reportVirtualChargerActivity) {
    this.activity = reportVirtualChargerActivity;
  }
}
