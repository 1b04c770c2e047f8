/*
 * Handles the charge request for PayDialogActivity: failure opens the payment-failure screen and
 * closes the dialog, while success starts payment and sets state that onResume reads.
 */
package com.nio.vomorderuisdk.feature.pay;

import com.nio.paymentsdk.NioPaySdk;
import com.nio.paymentsdk.base.BaseError;
import com.nio.paymentsdk.net.INetCallBack;
import com.swwx.paymax.PaymaxSDK;

class PayRequestCallback implements INetCallBack<String> {
	final PayDialogActivity activity;

	PayRequestCallback(PayDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(BaseError baseError) {
		this.activity.hideLoading();
		PayFailActivity.instance(this.activity, this.activity.mOrderNo, -1);
		this.activity.jumpFinish();
	}

	@Override
	public void onSuccess(String charge) {
		this.activity.hideLoading();
		this.activity.isGoPayBack = true;
		// The id is kept for result queries started from onResume.
		this.activity.paymentId = NioPaySdk.getInstance().getPaymentId(charge);
		PaymaxSDK.pay(this.activity, charge, this.activity.payCallBack);
	}
}
