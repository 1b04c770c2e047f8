package cn.com.evsano.pinguarder.security.ui.views

class InputPwdView {
    interface IInputEventListener {
        fun onClose()

        /**
         * Receives the entered password as a plain String.
         */
        fun onInputFinish(pwd: String)

        fun onNext()
    }
}
