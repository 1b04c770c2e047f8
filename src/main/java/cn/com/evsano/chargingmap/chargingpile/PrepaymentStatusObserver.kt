/*
 * Tracks prepayment status results through a caller-owned IntRef counter, so the count survives
 * resubscription: a paid result reports success, while the third unpaid result reports failure.
 * Service errors report failure at once.
 */
package cn.com.evsano.chargingmap.chargingpile

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingmap.data.PrepaymentResultData
import cn.com.evsano.data.api.rx2.ExceptionObserver
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class PrepaymentStatusObserver(private val manager: ChargingPileStateManagerKt, private val attemptCounter: Ref.IntRef) : ExceptionObserver<PrepaymentResultData>() {

    fun handleResult(result: PrepaymentResultData) {
        super.onNext(result)
        attemptCounter.element += 1
        // Paid is checked first, so a paid third result still succeeds; unpaid results after the
        // third fire failure again because the count stays at or above 3.
        if (result.paid) {
            manager.listener?.onPrepaymentPaid()
        } else if (attemptCounter.element >= 3) {
            // give up after the third unpaid result
            manager.listener?.onPrepaymentFailed()
        }
    }

    override fun onNext(t: PrepaymentResultData) {
        handleResult(t)
    }

    override fun onServiceError(code: Int, message: String?, detail: String?, model: BaseModel<*>?) {
        super.onServiceError(code, message, detail, model)
        manager.listener?.onPrepaymentFailed()
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        manager.disposables.add(d)
    }
}
