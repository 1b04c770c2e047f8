/*
 * Version check callback that hands the checked version description straight to the activity's
 * handleVersionCheck, with no checks of its own.
 */
package cn.com.evsano.chargingpile.ui;

import cn.com.evsano.chargingmap.checkversion.MapVersionManager;
import cn.com.evsano.chargingmap.checkversion.VersionDescModel;

final class ChargingPileActivity$$Lambda$0 implements MapVersionManager.VersionCheckCallback {
  private final ChargingPileActivity activity;

  ChargingPileActivity$$Lambda$0(ChargingPileActivity chargingPileActivity) {
    this.activity = chargingPileActivity;
  }

  public void onVersionChecked(VersionDescModel versionDescModel) {
    this.activity.handleVersionCheck(versionDescModel);
  }
}
