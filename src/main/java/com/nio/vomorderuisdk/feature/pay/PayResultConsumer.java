/*
 * Forwards each polling tick to PayDialogActivity.queryPayResultAfterSuccess, together with the
 * payment result captured when the consumer was created.
 */
package com.nio.vomorderuisdk.feature.pay;

import com.swwx.paymax.PayResult;

import io.reactivex.functions.Consumer;

final class PayResultConsumer implements Consumer {
	private final PayDialogActivity activity;
	private final PayResult result;

	PayResultConsumer(PayDialogActivity activity, PayResult payResult) {
		this.activity = activity;
		result = payResult;
	}

	@Override
	public void accept(Object t) {
		activity.queryPayResultAfterSuccess(result, (Long) t);
	}
}
