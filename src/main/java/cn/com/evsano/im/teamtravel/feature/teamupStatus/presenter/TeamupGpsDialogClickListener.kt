/*
 * Dialog click handler that abandons starting a team travel. It shows a failure toast, closes the
 * team socket, asks the view to quit the teamup group, removes the IM group listener and dismisses
 * the dialog. The which argument is ignored, so every button takes this same path.
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus.presenter

import android.app.Activity
import android.content.DialogInterface

import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.net.TeamSocketManager

import com.nio.common.widget.toast.NToastUtils
import com.nio.fd.uikit.utils.App

internal class TeamupGpsDialogClickListener(
    private val presenter: TeamupStatusPresenter,
    private val activity: Activity
) : CommonAlertDialog.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        NToastUtils.a(activity, App.a().getString(R.string.teamup_start_team_travel_fail))
        TeamSocketManager.instance.close()
        presenter.teamupView.quiteTeamupGroupRequest()
        presenter.removeIMGroupListener()
        dialog.dismiss()
    }
}
