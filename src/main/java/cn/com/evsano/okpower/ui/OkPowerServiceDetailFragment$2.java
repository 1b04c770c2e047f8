/*
 * Holds the service-detail fragment as the target of the invoice library's error callback, which
 * reports failures as an integer code.
 */
package cn.com.evsano.okpower.ui;

import com.nio.invoicelibrary.ErrorCallBack;

class OkPowerServiceDetailFragment$2 implements ErrorCallBack {
    final OkPowerServiceDetailFragment fragment;

    OkPowerServiceDetailFragment$2(OkPowerServiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onCodeError(int errorCode) {
    }
}
