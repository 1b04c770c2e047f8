package cn.com.evsano

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.data.api.rx2.ConsumerObserver
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

/** The result of paying an order. */
interface OnPayListener {
    fun onPaySuccess(order: ChargingOrder)
    fun onPayFailed(message: String?)
}

/** The result of settling an order with a coupon, without cash. */
interface OnCouponSettlementNotCashPay {
    fun onSuccess()
    fun onFailed(message: String?)
}

/** A payment the server took at once: follow the order until it shows paid. */
class PayConsumerObserver<T : ChargingOrderPay>(private val manager: PEChargingPayManagerKt) : ConsumerObserver<T>() {
    override fun onNext(t: T) {
        val orderId = t.orderId
        if (orderId.isNullOrEmpty()) {
            manager.payListener?.onPayFailed("支付失败: 没有订单信息")
            return
        }
        manager.refreshOrder(orderId)
    }

    override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
        manager.payListener?.onPayFailed(message)
    }
}

/** Each poll of a paid order: success once it shows paid, failure when the polls run out. */
class RefreshOrderObserver<T : ChargingOrder>(private val manager: PEChargingPayManagerKt) : ConsumerObserver<T>() {
    override fun onNext(t: T) {
        if (t.isPaid()) {
            manager.payListener?.onPaySuccess(t)
        } else if (manager.payRetryCount >= manager.maxPayRetry) {
            manager.payListener?.onPayFailed("支付结果查询超时")
        }
    }

    override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
        manager.payListener?.onPayFailed(message)
    }
}

/** Counts the polls of a paid order; stops at a paid order or after maxPayRetry polls. */
class RefreshOrderTakeUntil(private val manager: PEChargingPayManagerKt) : Predicate<ChargingOrder> {
    init {
        manager.payRetryCount = 0
    }

    override fun test(order: ChargingOrder): Boolean {
        manager.payRetryCount++
        return order.isPaid() || manager.payRetryCount >= manager.maxPayRetry
    }
}

/** Each poll of an order settled later: success once it is finished, failure when the polls run out. */
class SettlementNotCashPayObserver<T : ChargingOrder>(private val manager: PEChargingPayManagerKt) : ConsumerObserver<T>() {
    override fun onNext(t: T) {
        if (t.isFinished()) {
            manager.payListener?.onPaySuccess(t)
        } else if (manager.refreshRetryCount >= manager.maxRefreshRetry) {
            manager.payListener?.onPayFailed("订单结算查询超时")
        }
    }

    override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
        manager.payListener?.onPayFailed(message)
    }
}

/** Re-asks for the order one second after each answer. */
class RefreshSettlementNotCashPayOrderRepeat : Function<Observable<Any>, ObservableSource<*>> {
    override fun apply(t: Observable<Any>): ObservableSource<*> = t.delay(1, TimeUnit.SECONDS)

    companion object {
        val instance = RefreshSettlementNotCashPayOrderRepeat()
    }
}

/** Counts the polls of an order settled later; stops at a finished order or after maxRefreshRetry polls. */
class RefreshSettlementTakeUntil(private val manager: PEChargingPayManagerKt) : Predicate<ChargingOrder> {
    init {
        manager.refreshRetryCount = 0
    }

    override fun test(order: ChargingOrder): Boolean {
        manager.refreshRetryCount++
        return order.isFinished() || manager.refreshRetryCount >= manager.maxRefreshRetry
    }
}

/** Coupon plus cash: cash by the pay page (type 4) opens it, any other type is taken at once and followed. */
class CouponAndCashPayConsumer(private val manager: PEChargingPayManagerKt, private val payType: Int,
                               private val order: ChargingOrder) : Consumer<ChargingOrderPay> {
    override fun accept(payInfo: ChargingOrderPay) {
        if (payType == 4) {
            manager.startPayActivity(payType, order, payInfo)
        } else {
            manager.refreshOrder(order.orderId)
        }
    }
}

class CouponAndCashPayErrorConsumer(private val callBack: OnPayListener) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        callBack.onPayFailed(e.message)
    }
}

class PaySuccessErrorConsumer<T : Throwable>(private val manager: PEChargingPayManagerKt) : Consumer<T> {
    override fun accept(e: T) {
        manager.payListener?.onPayFailed(e.message)
    }
}

class CouponSettlementErrorConsumer<T : Throwable>(private val manager: PEChargingPayManagerKt) : Consumer<T> {
    override fun accept(e: T) {
        manager.settlementCallback?.onFailed(e.message)
    }
}
