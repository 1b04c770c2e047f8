/*
 * Dialog button handler after a check-code entry: button 0 clears the entered password, and button
 * 1 calls inputFinished again with the password from CheckAndDownloadFragment.getLastPwd.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.security.ui.views.InputPwdView

class InputFinishedClearOrFinish(private val outer: InputFinishedLambda) : (Int, Int) -> Unit {
    override fun invoke(type: Int, buttonPosition: Int) {
        // Positions other than 0 and 1 do nothing.
        when (buttonPosition) {
            0 -> outer.fragment.requireView().findViewById<InputPwdView>(R.id.checkSecCodeView).clearPwd()
            1 -> outer.fragment.inputFinished(CheckAndDownloadFragment.getLastPwd(outer.fragment))
        }
    }
}
