/*
 * Confirm handler for a hint dialog that quits the team travel with QuitType.PASSIVE and only then
 * dismisses the dialog.
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus

import cn.com.evsano.im.teamtravel.constant.QuitType
import cn.com.evsano.user.app.group.widget.TeamupHintDialog

class TeamTravelDismissClickListener(private val activity: TeamTravelActivity) :
    TeamupHintDialog.OnClickListener() {
    override fun onConfirm(dialog: TeamupHintDialog) {
        activity.quit(QuitType.PASSIVE)
        dialog.dismiss()
    }
}
