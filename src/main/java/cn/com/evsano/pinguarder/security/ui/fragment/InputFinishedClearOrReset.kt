/*
 * Dialog button handler: position 0 clears the password in checkSecCodeView, position 1 moves the
 * fragment to the reset-password flow, and any other position does nothing.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.security.ui.views.InputPwdView

class InputFinishedClearOrReset(private val outer: InputFinishedLambda) : (Int, Int) -> Unit {
    override fun invoke(type: Int, whichButton: Int) {
        when (whichButton) {
            0 -> outer.fragment.requireView().findViewById<InputPwdView>(R.id.checkSecCodeView).clearPwd()
            1 -> outer.fragment.gotoResetPwd()
        }
    }
}
