package cn.com.evsano.pinguarder

import android.content.Context
import android.content.Intent
import cn.com.evsano.pinguarder.security.ui.activity.PinTransActivity
import cn.com.evsano.pinguarder.security.ui.activity.SecurityCodeActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Why a PIN operation failed: the server's result code and message. */
class PinException(val code: String?, message: String?) : Exception(message)

/** The outcome of a PIN screen: success, or the reason it failed. */
class NormalPinOperationResult(val success: Boolean?, val exception: PinException?)

/** The PIN of a verification, encrypted for the caller, or the reason there is none. */
class GetEncryptPinResult(val encryptedPin: String?, val exception: PinException?)

/** The result a PIN screen hands back when it closes without one. */
fun getInvalidNormalPinOperationResult() = NormalPinOperationResult(false, PinException("invalid_result", "no result"))

/** Starts the PIN screens and tells whether one is showing. */
object PinManager {
    /** True from a PIN screen's start until it is destroyed. */
    @JvmStatic
    var pinProgressing = false

    /**
     * Opens the PIN screen of [actionCode] (104 modify, 102 verify, 100 reset after identity check, 99 set) and
     * emits its one result.
     */
    @JvmStatic
    fun start(context: Context, actionCode: Int): Observable<NormalPinOperationResult?> {
        val subject = PublishSubject.create<NormalPinOperationResult?>()
        if (actionCode == 104) SecurityCodeActivity.modifyPinResultOb = subject
        else SecurityCodeActivity.normalPinResultOb = subject
        val intent = Intent(context, SecurityCodeActivity::class.java).putExtra(SecurityCodeActivity.ACTION_CODE, actionCode)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return subject.take(1)
    }
}
