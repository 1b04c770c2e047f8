/*
 * Drives the payment flow for a charging order: it asks PEApi for payment data, then opens
 * ChargingPilePayActivity with that data or hands the result to a stored observer. It can also
 * poll an order's info until a stop rule ends the stream. All pay requests share invoiceData,
 * whose serialNum goes out with each one. Methods store payListener or settlementCallback before
 * subscribing, so later callbacks can report through them. host must be set before a pay page can
 * open, and context must be an Activity before a prepay.
 */
package cn.com.evsano

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import androidx.fragment.app.Fragment
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingmap.data.PEInvoiceDataKt
import cn.com.evsano.chargingmap.view.scancharging.ChargingPilePayActivity
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.data.api.rx2.ConsumerObserver
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * 充电支付的交互管理
 */
class PEChargingPayManagerKt {

    /**
     * The pay launch and the prepay launch both use this code, so a result handler cannot tell
     * them apart by the code alone.
     */
    private val requestCode = 1003
    private var invoiceData: PEInvoiceDataKt? = null
    private var disposable: Disposable? = null
    /**
     * Only a Fragment or a Context is acted on; with any other type the pay page is not opened.
     */
    var host: Any? = null
    var context: Context? = null
    var payListener: OnPayListener? = null
    var settlementCallback: OnCouponSettlementNotCashPay? = null

    constructor()

    /**
     * Any exception while building or launching the pay page is reported to payListener as a
     * failed payment.
     */
    internal fun startPayActivity(payType: Int, order: ChargingOrder, payInfo: ChargingOrderPay) {
        try {
            val intent = Intent(context, ChargingPilePayActivity::class.java)
            intent.putExtra("key_pay_invoice_serial_num", invoiceData?.serialNum)
            intent.putExtra("key_pay_order_id", order.orderId)
            intent.putExtra("key_pay_group_id", order.mGroupId)
            intent.putExtra("key_pay_actual_price", order.mActualPrice)
            intent.putExtra("key_pay_type", payType)
            // If ChargingOrderPay does not implement Serializable, this cast throws
            // ClassCastException, which the catch below reports as a failed payment.
            intent.putExtra("key_payment_info", payInfo as Serializable)
            intent.putExtra("BUSINESS_FROM", 2)
            // With a null host the method returns here without starting anything and without
            // telling payListener.
            if (host == null) return
            val hostTmp = host
            if (hostTmp is Fragment) {
                hostTmp.startActivityForResult(intent, requestCode)
            } else if (hostTmp is Context) {
                // A Context host uses startActivity, so no result with requestCode comes back on
                // this path.
                hostTmp.startActivity(intent)
            }
        } catch (e: Exception) {
            payListener?.onPayFailed("支付失败: 稍后重试")
        }
    }

    /**
     * The cast of context to Activity is outside any try, so a non-Activity or null context throws
     * to the caller of startPrepay.
     */
    private fun startPrepayActivity(prepayNum: Int, payOption: String, groupId: String?) {
        val intent = Intent(context, ChargingPilePayActivity::class.java)
        intent.putExtra("BUSINESS_FROM", 3)
        intent.putExtra("key_prepay_num", prepayNum)
        intent.putExtra("key_pay_group_id", groupId)
        intent.putExtra("key_prepay_option", payOption)
        (context as Activity).startActivityForResult(intent, requestCode)
    }

    fun startPrepay(prepayNum: Int, payOption: String, groupId: String?) {
        startPrepayActivity(prepayNum, payOption, groupId)
    }

    /**
     * 支付订单
     * @param payType 支付方式
     * @param callBack 支付结果回调
     */
    fun pay(order: ChargingOrder, payType: Int, callBack: OnPayListener) {
        payListener = callBack
        // For payType 4 the pay page opens as soon as payOrder succeeds; on error this branch both
        // notifies the listener and shows a toast. Other types go to the shared
        // mPayConsumerObserver.
        if (payType == 4) {
            PEApi.payOrder(order.orderId, payType, invoiceData?.serialNum, "2.0")
                    .compose(Rx2Helper.ioMain())
                    .compose(Rx2Helper.filterResult())
                    .subscribe({ payInfo -> startPayActivity(payType, order, payInfo) }, Consumer<Throwable> {
                        payListener?.onPayFailed("支付失败: 稍后重试")
                        ToastUtils.showToast("支付失败")
                    })
        } else {
            PEApi.payOrder(order.orderId, payType, invoiceData?.serialNum, "2.0")
                    .compose(Rx2Helper.ioMain())
                    .compose(Rx2Helper.filterResult())
                    .subscribe(mPayConsumerObserver)
        }
    }

    fun couponAndCashPay(order: ChargingOrder, payType: Int, couponId: String,
                         callBack: OnPayListener) {
        payListener = callBack
        // Success goes to CouponAndCashPayConsumer with this manager, payType and order; errors go
        // straight to callBack, not through payListener.
        PEApi.couponAndCashPayOrder(order.orderId, payType, invoiceData?.serialNum, couponId, "2.0")
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .subscribe(CouponAndCashPayConsumer(this@PEChargingPayManagerKt, payType, order), CouponAndCashPayErrorConsumer(callBack))
    }


    // 获取支付信息后直接打开支付页面
    fun paySuccessWithshowPayPage(order: ChargingOrder, payType: Int, listener: OnPayListener) {
        // payListener is not updated here, so a failure inside startPayActivity is reported to
        // whatever listener an earlier call stored.
        PEApi.payOrder(order.orderId, payType, invoiceData?.serialNum, "2.0")
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .subscribe(object : Consumer<ChargingOrderPay> {
                    override fun accept(payInfo: ChargingOrderPay) {
                        startPayActivity(payType, order, payInfo)
                    }

                }, PaySuccessErrorConsumer<Throwable>(this@PEChargingPayManagerKt))
    }

    /**
     * Declared internal so helper classes can read and change them; nothing in this class resets
     * them.
     */
    internal var payRetryCount: Int = 0
    internal var refreshRetryCount: Int = 0
    internal val maxPayRetry: Int = 30
    internal val maxRefreshRetry: Int = 30

    /**
     * Each observer is built once per manager and reused by every later subscription of its
     * method.
     */
    private var mPayConsumerObserver: ConsumerObserver<ChargingOrderPay> = PayConsumerObserver<ChargingOrderPay>(this@PEChargingPayManagerKt)
    private var mSettlementNotCashPayOrderObserver: ConsumerObserver<ChargingOrder> = SettlementNotCashPayObserver<ChargingOrder>(this@PEChargingPayManagerKt)
    private var mRefreshOrderObserver: ConsumerObserver<ChargingOrder> = RefreshOrderObserver<ChargingOrder>(this@PEChargingPayManagerKt)

    /**
     * 非立即支付订单的守护，只需要查询订单状态
     */
    fun refreshSettlementNotCashPayOrder(orderId: String) {
        // repeatWhen resubscribes only after a normal completion, so an error ends the polling and
        // reaches the observer; RefreshSettlementTakeUntil decides when a successful result stops
        // it.
        PEApi.getOrderInfo(orderId)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .repeatWhen(RefreshSettlementNotCashPayOrderRepeat.instance)
                .takeUntil(RefreshSettlementTakeUntil(this@PEChargingPayManagerKt))
                .subscribe(mSettlementNotCashPayOrderObserver)
    }

    /**
     * 非立即支付时用优惠券结算订单
     */
    fun couponSettlementNotCashPay(orderId: String, couponId: String?,
                                   callBack: OnCouponSettlementNotCashPay) {
        settlementCallback = callBack
        // filterResult is not applied here, so the raw BaseModel reaches the consumer, which
        // checks isSuccess itself and passes the server message to onFailed.
        PEApi.couponSettlementNotCashPay(orderId, couponId)
                .compose(Rx2Helper.ioMain())
                .subscribe(object : Consumer<BaseModel<Void>> {
                    override fun accept(model: BaseModel<Void>) {
                        if (model.isSuccess) {
                            settlementCallback?.onSuccess()
                        } else {
                            settlementCallback?.onFailed(model.message)
                        }
                    }

                }, CouponSettlementErrorConsumer<Throwable>(this@PEChargingPayManagerKt))
    }

    fun refreshOrder(orderId: String) {
        // Each completed request is resubscribed after 500 ms, which polls the order about twice a
        // second until RefreshOrderTakeUntil ends the stream or an error arrives.
        PEApi.getOrderInfo(orderId)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .repeatWhen(Function<Observable<Any>, ObservableSource<*>> { objectObservable ->
                    objectObservable.delay(500, TimeUnit.MILLISECONDS)
                })
                .takeUntil(RefreshOrderTakeUntil(this@PEChargingPayManagerKt))
                .subscribe(mRefreshOrderObserver)
    }

    /**
     * Created on first call from a fresh Parcel and kept after that; until then every pay request
     * sends a null serialNum.
     */
    fun getInvoiceData(): PEInvoiceDataKt {
        if (invoiceData == null) {
            invoiceData = PEInvoiceDataKt(Parcel.obtain())
        }
        return invoiceData!!
    }

    fun isPersonalInvoice(): Boolean {
        // A null invoiceData or any type other than 1 returns false, so for example type 2 is
        // named as a company invoice.
        return invoiceData?.type == 1
    }

    fun getInvoiceTypeName(): String {
        return if (isPersonalInvoice()) "个人发票" else "公司发票"
    }

}
