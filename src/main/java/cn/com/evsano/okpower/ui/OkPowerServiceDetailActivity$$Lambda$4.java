package cn.com.evsano.okpower.ui;

import cn.com.evsano.mixturepay.NioPayDialog;
import cn.com.evsano.mixturepay.NioPayDialog;

final class OkPowerServiceDetailActivity$$Lambda$4 implements NioPayDialog.OnClickListener {
    private final OkPowerServiceDetailActivity arg$1;
    private final double arg$2;

    /**
     * Captures the double at creation, so onPayConfirmed receives the value from when this
     * listener was built.
     */
    OkPowerServiceDetailActivity$$Lambda$4(OkPowerServiceDetailActivity activity, double d) {
        this.arg$1 = activity;
        this.arg$2 = d;
    }

    public void onClick(NioPayDialog nioPayDialog, int i) {
        this.arg$1.onPayConfirmed(this.arg$2, nioPayDialog, i);
    }
}
