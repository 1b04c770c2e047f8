/*
 * Stateless error callback shared as a single instance; each code it receives goes to the static
 * HireOrderPresenterImpl$1.onError.
 */
package com.nio.vom.feature.bill.battery;

import com.nio.invoicelibrary.ErrorCallBack;

final class HireOrderPresenterImpl$1$$Lambda$0 implements ErrorCallBack {
    static final ErrorCallBack callback = new HireOrderPresenterImpl$1$$Lambda$0();

    private HireOrderPresenterImpl$1$$Lambda$0() {
    }

    public void onCodeError(int code) {
        HireOrderPresenterImpl$1.onError(code);
    }
}
