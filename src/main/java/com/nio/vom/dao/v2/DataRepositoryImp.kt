package com.nio.vom.dao.v2

import cn.com.evsano.data.api.NIONetwork
import com.nio.core.http.entry.BaseEntry
import com.nio.vom.domian.bean.BatteryBusinessBean
import com.nio.vom.domian.bean.BatteryRentBillingBean
import com.nio.vom.domian.bean.FirstChargePileConfirmBean
import com.nio.vom.domian.bean.RepayManagerOrderBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The battery bill, transfer, repayment, withholding and equity calls; each answers on the main thread. */
class DataRepositoryImp {
    /** The equity service's answer envelope. */
    class PeResponse<T>(val success: Boolean = false, val data: T? = null)

    interface DataApi {
        @GET("api/vom/v1/bill/battery")
        fun getBatteryRentBill(@Query("deliveryNo") productNo: String?, @Query("billingNo") orderNo: String?):
            Observable<BaseEntry<BatteryRentBillingBean>>

        @FormUrlEncoded
        @POST("api/vom/v1/bill/transfer/confirm")
        fun confirmTransfer(@Field("orderNo") orderNo: String?, @Field("randomCode") code: String?): Observable<BaseEntry<Any>>

        @FormUrlEncoded
        @POST("api/vom/v1/bill/payment")
        fun requestPayment(@Field("orderNo") orderNo: String?, @Field("billingNo") billingNo: String?,
                           @Field("paymentNo") paymentNo: String?): Observable<BaseEntry<String>>

        @FormUrlEncoded
        @POST("api/vom/v1/bill/transfer/auto")
        fun changeAutoTT(@Field("orderNo") orderNo: String?, @Field("enable") enable: Boolean): Observable<BaseEntry<Any>>

        @FormUrlEncoded
        @POST("api/vom/v1/bill/transfer/info")
        fun updateTransferInfo(@Field("accountName") accountName: String, @Field("bankName") bankName: String,
                               @Field("accountNumber") accountNumber: String): Observable<BaseEntry<Any>>

        @GET("api/vom/v1/bill/repay/order")
        fun queryAdvancedRepayOrder(@Query("orderId") orderId: String?): Observable<BaseEntry<RepayManagerOrderBean>>

        @GET("api/vom/v1/bill/repay/tip")
        fun queryAdvancedRepayTip(@Query("aggregatedBillNo") billNo: String?, @Query("orderId") orderId: String?):
            Observable<BaseEntry<RepayManagerOrderBean.Tip>>

        @GET("api/vom/v1/bill/withhold/business")
        fun queryBatteryBusiness(@Query("orderNo") orderNo: String?): Observable<BaseEntry<BatteryBusinessBean>>

        @FormUrlEncoded
        @POST("api/vom/v1/bill/withhold/start")
        fun startWithhold(@Field("contractNo") contractNo: String?, @Field("userName") name: String?,
                          @Field("bankCard") bankCard: String?): Observable<BaseEntry<Any>>

        @GET("api/vom/v1/equity/charge_pile/confirm")
        fun firstChargePileConfirmPage(@Query("carOrderNo") carOrderNo: String, @Query("reservationId") reservationId: String?):
            Observable<PeResponse<FirstChargePileConfirmBean>>
    }

    private fun api() = NIONetwork.getInstance().create(DataApi::class.java)

    private fun <T> Observable<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getBatteryRentBill(productNo: String?, orderNo: String?) = api().getBatteryRentBill(productNo, orderNo).onMain()

    fun confirmTransfer(orderNo: String?, code: String?) = api().confirmTransfer(orderNo, code).onMain()

    fun requestPayment(orderNo: String?, billingNo: String?, paymentNo: String?) =
        api().requestPayment(orderNo, billingNo, paymentNo).onMain()

    fun changeAutoTT(orderNo: String?, enable: Boolean) = api().changeAutoTT(orderNo, enable).onMain()

    fun updateTransferInfo(accountName: String, bankName: String, accountNumber: String) =
        api().updateTransferInfo(accountName, bankName, accountNumber).onMain()

    fun queryAdvancedRepayOrder(orderId: String?) = api().queryAdvancedRepayOrder(orderId).onMain()

    fun queryAdvancedRepayTip(billNo: String?, orderId: String?) = api().queryAdvancedRepayTip(billNo, orderId).onMain()

    fun queryBatteryBusiness(orderNo: String?) = api().queryBatteryBusiness(orderNo).onMain()

    fun startWithhold(contractNo: String?, name: String?, bankCard: String?) =
        api().startWithhold(contractNo, name, bankCard).onMain()

    fun firstChargePileConfirmPage(carOrderNo: String, reservationId: String?) =
        api().firstChargePileConfirmPage(carOrderNo, reservationId).onMain()

    companion object {
        private val instance = DataRepositoryImp()

        fun getInstance() = instance
    }
}
