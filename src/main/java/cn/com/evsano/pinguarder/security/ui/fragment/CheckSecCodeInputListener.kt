/*
 * Forwards password-view events to CheckSecCodeFragment: a finished entry goes to inputFinished,
 * close ends the host activity, and next opens reset.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import cn.com.evsano.pinguarder.security.ui.views.InputPwdView

class CheckSecCodeInputListener(val fragment: CheckSecCodeFragment) : InputPwdView.IInputEventListener{
    override fun onInputFinish(pwd: String) {
        fragment.inputFinished(pwd)
    }
    override fun onClose() {
        // The safe call skips finish when the fragment has no activity.
        fragment.activity?.finish()
    }

    override fun onNext() {
        fragment.gotoResetPwd()
    }
}
