/*
 * Alert dialog button listener that forwards the dialog and the pressed button value to the
 * activity's onDialogClick, with no analytics call.
 */
package cn.com.evsano.chargingpile.ui;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final class ImageSelectionActivity$$Lambda$4 implements CommonAlertDialog.OnClickListener {
  private final ImageSelectionActivity activity;

  ImageSelectionActivity$$Lambda$4(ImageSelectionActivity imageSelectionActivity) {
    this.activity = imageSelectionActivity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    this.activity.onDialogClick(dialogInterface, which);
  }
}
