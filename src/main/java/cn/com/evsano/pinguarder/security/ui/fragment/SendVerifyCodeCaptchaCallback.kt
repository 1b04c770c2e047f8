/*
 * Captcha callback for ModifyPinFragment. On success it posts a SendVerifyCodeCaptchaRunnable with
 * the returned type and ticket to the main thread, while failure, cancel and reset do nothing.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import android.os.Handler
import android.os.Looper
import cn.com.evsano.account.login.common.net.CaptchaConsumer

class SendVerifyCodeCaptchaCallback(val fragment: ModifyPinFragment, private val captchaType: String, private val captchaTicket: String): CaptchaConsumer.CaptchaCallback {

    override fun onSuccess(captchaType: String, captchaTicket: String) {
        // The runnable runs on the UI thread whatever thread delivers the callback. It receives
        // the method's parameters, not the constructor's stored values.
        Handler(Looper.getMainLooper()).post(SendVerifyCodeCaptchaRunnable(this, captchaType, captchaTicket))
    }

    override fun onFail(msg: String?) {
    }

    override fun onCancel() {
    }

    fun onReset() {
    }
}
