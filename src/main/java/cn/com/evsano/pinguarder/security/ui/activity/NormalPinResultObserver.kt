/*
 * Passes a PinTransActivity result to the shared subject, sending the invalid result in place of
 * null, then finishes the activity.
 */
package cn.com.evsano.pinguarder.security.ui.activity

import androidx.lifecycle.Observer

import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.getInvalidNormalPinOperationResult

class NormalPinResultObserver(private val activity: PinTransActivity) :
    Observer<NormalPinOperationResult?> {
    override fun onChanged(result: NormalPinOperationResult?) {
        PinTransActivity.normalPinResultOb?.onNext(result ?: getInvalidNormalPinOperationResult())
        // Cleared so the same subject never gets a second result.
        PinTransActivity.normalPinResultOb = null
        activity.finish()
    }
}
