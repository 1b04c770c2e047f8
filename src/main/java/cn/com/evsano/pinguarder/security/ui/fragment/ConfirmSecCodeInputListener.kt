/*
 * Routes password-view events to ConfirmSecCodeFragment: a finished entry is sent through
 * doSendPwdRest, close calls isInModifyMode, and next does nothing.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import cn.com.evsano.pinguarder.security.ui.views.InputPwdView

class ConfirmSecCodeInputListener(val fragment:ConfirmSecCodeFragment) : InputPwdView.IInputEventListener{

    override fun onInputFinish(pwd: String) {
        if (pwd != null) {
            fragment.doSendPwdRest(pwd)
        }
    }

    override fun onClose() {
        fragment.isInModifyMode()
    }

    /**
     * This screen has no next step.
     */
    override fun onNext() {

    }
}
