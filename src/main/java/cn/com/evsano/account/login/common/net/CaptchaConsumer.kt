package cn.com.evsano.account.login.common.net

import android.app.Activity
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.data.api.exceptions.ServiceException
import io.reactivex.functions.Consumer

/**
 * The error handler of a call that the server may answer with "require_captcha": then the captcha runs and
 * [callback] gets its answer. The captcha is an outside service that is not had here: it reports a failure.
 * Any other error is shown as a toast.
 */
class CaptchaConsumer(private val activity: Activity, private val callback: CaptchaCallback) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val message = (throwable as? ServiceException)?.errorMessage ?: "网络异常，请稍后重试"
        if ((throwable as? ServiceException)?.errorCode == "require_captcha") callback.onFail("captcha unavailable")
        ToastUtil.show(activity, message)
    }

    interface CaptchaCallback {
        fun onSuccess(captchaType: String, captchaTicket: String)
        fun onFail(msg: String?)
        fun onCancel()
    }
}
