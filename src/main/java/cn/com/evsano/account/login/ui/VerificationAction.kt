package cn.com.evsano.account.login.ui

/** A code input (verification code, team password). */
interface VerificationAction {
    interface OnVerificationCodeChangedListener {
        fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int)

        /** Every place of the code is filled. */
        fun onInputCompleted(s: CharSequence)
    }
}
