/*
 * Adapts a CommonAlertDialog click to the second-step activity by passing the dialog and the
 * button index unchanged to its onDialogClick, so that method can act as the dialog's listener.
 */
package cn.com.evsano.user.app.communitygroup;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final class CreateCommunityGroupSecondActivity$$Lambda$5 implements CommonAlertDialog.OnClickListener {
  private final CreateCommunityGroupSecondActivity activity;

  CreateCommunityGroupSecondActivity$$Lambda$5(CreateCommunityGroupSecondActivity createCommunityGroupSecondActivity) {
    this.activity = createCommunityGroupSecondActivity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    this.activity.onDialogClick(dialogInterface, which);
  }
}
