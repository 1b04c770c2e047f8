package com.swwx.paymax;

/** Stand-in for the Paymax payment SDK (WeChat/Alipay inside; not served here): where a payment's result goes. */
public interface PaymaxCallback {
    void onPayFinished(PayResult payResult);
}
