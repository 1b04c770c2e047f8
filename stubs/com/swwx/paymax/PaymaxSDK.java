package com.swwx.paymax;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the Paymax payment SDK: it would hand the charge to the WeChat or Alipay app, which cannot be had
 * here. So every payment answers unpaid: the wallet app could not be opened (code 4201, wallet status unknown), on the
 * main thread, with the charge's channel and id.
 */
public final class PaymaxSDK {
    private PaymaxSDK() {
    }

    public static void pay(Activity activity, String charge, PaymaxCallback callback) {
        int channel = -1;
        String id = null;
        try {
            JSONObject json = new JSONObject(charge);
            String name = json.optString("channel");
            channel = "wechat_app".equals(name) ? 1 : "alipay_app".equals(name) ? 2 : -1;
            id = json.optString("id", null);
        } catch (Exception ignored) {
            // not a charge: still unpaid
        }
        PayResult result = PayResult.makeResult(PaymaxConstants.CODE_ERROR_WALLET_UNAVAILABLE, channel, -1, "未能打开支付应用，支付未完成");
        result.setTransactionId(id);
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayFinished(result));
    }
}
