/*
 * Handles input on the password activity's code field. Per-character changes are ignored. Once
 * input completes, it hides the keyboard, sends the text to the view model's password check and
 * fires the activity's sensor event.
 */
package cn.com.evsano.im.teamtravel.feature.teamupJoin

import android.app.Activity

import cn.com.evsano.account.login.ui.VerificationAction.OnVerificationCodeChangedListener
import cn.com.evsano.im.teamtravel.feature.teamupJoin.viewModel.TeamupPwdViewModel
import cn.com.evsano.user.app.utils.KeyboardUtil

class TeamupPasswordCodeListener(private val activity: TeamupPasswordActivity) :
    OnVerificationCodeChangedListener {

    override fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun onInputCompleted(s: CharSequence) {
        // Any exception is only printed, so a failure leaves the screen unchanged.
        try {
            KeyboardUtil.hideSoftInput(activity as Activity)
            val model: TeamupPwdViewModel? = activity.mViewModel
            model?.checkTeamupPwd(s.toString())
            activity.onSensorEvent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
