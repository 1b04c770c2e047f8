package cn.com.evsano.okpower.ui;

import com.nio.invoicelibrary.ErrorCallBack;

class OkPowerServiceDetailFragment$2 implements ErrorCallBack {
    final OkPowerServiceDetailFragment fragment;

    OkPowerServiceDetailFragment$2(OkPowerServiceDetailFragment this$0) {
        this.fragment = this$0;
    }

    /**
     * Error codes from the invoice library are received here and ignored.
     */
    public void onCodeError(int errorCode) {
    }
}
