/*
 * Handles the response of the request that starts a payment. On success it saves the payment id on
 * the fragment, hides loading and hands the raw response to PaymaxSDK. On error it reports a
 * failed PayResult to the fragment's listener. Each path then schedules a follow-up task.
 */
package com.nio.paymentsdk.ui.fragment

import android.os.Handler
import com.nio.paymentsdk.NioPaySdk
import com.nio.paymentsdk.Util
import com.nio.paymentsdk.base.BaseError
import com.nio.paymentsdk.net.INetCallBack
import com.swwx.paymax.PayResult
import com.swwx.paymax.PaymaxSDK

class PayCallback(val fragment:MultipartNioPayNewFragment)
	: INetCallBack<String> {
	/**
	 * 开启支付
	 */
	override fun onSuccess(result: String) {
		// The id is read from the raw response before that same string is passed to PaymaxSDK,
		// with the fragment as its callback.
		fragment.paymentId = NioPaySdk.getInstance().getPaymentId(result)
		fragment.hideLoading()
		PaymaxSDK.pay(fragment.activity, result, fragment)

		// Handler() binds to the calling thread's looper, so this must run on a thread with one,
		// such as the main thread.
		Handler().postDelayed(PaySuccessTask(this), 1500)
	}


	override fun onError(error:BaseError) {
		fragment.hideLoading()
		fragment.mListener?.let {
			// A failure is only reported when a listener is set, but the delayed task is still
			// scheduled.
			val result = PayResult.makeResult(-13, Util.convertChannel(fragment.channel), -1, error.errorMessage)
			result.amount = fragment.getPayAmount()
			it.onPayFailed(result)
		}
		Handler().postDelayed(PayErrorTask(this), 1000)
	}
}
