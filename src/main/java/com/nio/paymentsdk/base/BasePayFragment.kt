/*
 * Base fragment for payment screens: onCreate starts the pay SDK, binds a presenter to this view
 * and reads the request and its channel config from the "payInfo" argument. createMode copies
 * amount, order number and server into a new request, which is sent to TelegraphV1Activity under
 * request code 20. A RESULT_OK reply is reported to the listener as a success. isNoCallBack treats
 * code 4104 as a payment with no callback and, except on channel -2, polls the result through an
 * RxCountDown.countdown(3) loop while a loading dialog shows. The shared disposable keeps only one
 * loop running.
 */
package com.nio.paymentsdk.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.nio.fd.uikit.dilaog.loaddialog.LoadingDialog
import com.nio.paymentsdk.Logger
import com.nio.paymentsdk.NioPaySdk
import com.nio.paymentsdk.bean.ChannelConfig
import com.nio.paymentsdk.bean.PayRequestInfo
import com.nio.paymentsdk.mvp.PayContract
import com.nio.paymentsdk.mvp.PayPresenterImpl
import com.nio.paymentsdk.ui.activity.TelegraphV1Activity
import com.nio.paymentsdk.ui.view.NioPayLinearLayout
import com.nio.paymentsdk.utils.RxCountDown
import com.nio.paymentsdk.utils.UnionAliPayResultUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.swwx.paymax.PayResult
import com.swwx.paymax.PaymaxCallback

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/*
 *支付界面基类
 */
abstract class BasePayFragment : Fragment(), PayContract.IPayView, NioPayLinearLayout.IOnChannelChange {
    @JvmField
    var mListener: INioPayCallBack? = null
    @JvmField
    var mPayPresenter: PayContract.IPayPresenter? = null
    @JvmField
    var mPayRequestInfo: PayRequestInfo? = null
    /**
     * Channel passed to each polling query; it stays "wechat_app" unless a subclass changes it.
     */
    @JvmField
    var channel: String = "wechat_app"
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Subscription of the running poll; while it is non-null, queryPayResult will not start a
     * second loop.
     */
    var disposable: Disposable? = null
    /**
     * Set when the last result had code 4104 and cleared for any other code.
     */
    var isWaitCallBack = false
    @JvmField
    var config: ChannelConfig? = null
    open fun hideLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog!!.dismiss()
    }

    open fun showLoading() {
        if (mLoadingDialog == null) {
            // activity!! throws if the fragment is detached; the dialog is built once and then
            // reused.
            mLoadingDialog = LoadingDialog(activity!!)
            mLoadingDialog!!.setCancelable(false)
        }
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 20 matches startTelegramActivity; mListener is null after onDetach, so late
        // results are dropped.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK && mListener != null) {
            val payResult = PayResult.makeResult(2000, 60, -1, "支付成功")
            payResult.amount = createMode().amount
            mListener!!.onPayFinished(payResult)
        }
    }

    open fun createMode(): PayRequestInfo {
        val builder = PayRequestInfo.Builder()
        mPayRequestInfo?.let {
            builder.setAmount(it.amount)
            builder.setOrderNo(it.orderNo)
            builder.setServer(it.server)
        }
        return builder.build()
    }

    fun startTelegramActivity() {
        val intent = Intent(activity, TelegraphV1Activity::class.java)
        intent.putExtra("payTelegraphRequestInfo", createMode())
        startActivityForResult(intent, 20)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NioPaySdk.getInstance().initPaySdk(activity!!)
        mPayPresenter = PayPresenterImpl(this)
        arguments?.let {
            // Config comes from the parcelled request; both stay null when there are no arguments
            // or no payInfo entry.
            mPayRequestInfo = it.getParcelable("payInfo")
            config = mPayRequestInfo?.config
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mLoadingDialog != null) {
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
        }
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    override fun onDetach() {
        if (mPayPresenter != null) {
            mPayPresenter!!.detach()
            mPayPresenter = null
        }
        super.onDetach()
        mListener = null
    }

    /***
     * 是否无回调
     */
    fun isNoCallBack(payResult: PayResult, paymentId: String, callback: PaymaxCallback): Boolean {
        if (4104 == payResult.code) {
            isWaitCallBack = true
            // Channel -2 only logs and waits, while other channels poll; both return true so the
            // caller treats the result as pending.
            if (-2 == payResult.channel) {
                Logger.info("CODE_CHANNEL_ALI_WAIT")
                return true
            }
            Logger.info("CODE_ERROR_NO_CALL_BACK")
            queryPayResult(paymentId, callback)
            return true
        }
        isWaitCallBack = false
        return false
    }

    /**
     * 判断交易是否完成，进行轮询查询
     */
    private fun queryPayResult(paymentId: String, callback: PaymaxCallback) {
        // Loading shows even when a poll is already running; the early return only avoids a second
        // subscription.
        showLoading()
        if (disposable != null)
            return
        RxCountDown.countdown(3).subscribe(object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(integer: Int) {
                // Each tick issues one query and hands the tick value and this fragment to
                // PayLoopResultCallback.
                UnionAliPayResultUtils.getInstance().mixPayResultQuery(activity, channel, paymentId, callback, PayLoopResultCallback(this@BasePayFragment, integer))
            }

            // On error only a log is written; the disposable and the loading dialog are left as
            // they are.
            override fun onError(e: Throwable) {
                Logger.error("onError" + e.message)
            }

            override fun onComplete() {
                // Clearing the disposable lets a later 4104 result start a new loop.
                if (disposable != null) {
                    disposable?.dispose()
                    disposable = null
                    hideLoading()
                }
            }
        })
    }

    fun showDialog(paymentId: String, callback: PaymaxCallback) {
        UnionAliPayResultUtils.getInstance().showQueryPayResultDialog(activity, paymentId, callback)
    }
}
