/*
 * Binds a payment amount to a pay-dialog click. onPayConfirmed on the service-detail activity
 * receives the amount captured when this listener was built, together with the dialog and the
 * clicked button.
 */
package cn.com.evsano.okpower.ui;

import cn.com.evsano.mixturepay.NioPayDialog;
import cn.com.evsano.mixturepay.NioPayDialog;

final class OkPowerServiceDetailActivity$$Lambda$4 implements NioPayDialog.OnClickListener {
    private final OkPowerServiceDetailActivity activity;
    private final double amount;

    OkPowerServiceDetailActivity$$Lambda$4(OkPowerServiceDetailActivity activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    public void onClick(NioPayDialog nioPayDialog, int which) {
        this.activity.onPayConfirmed(this.amount, nioPayDialog, which);
    }
}
