/*
 * Registers each Disposable handed to it with the service-detail fragment through addDisposable.
 * The value is cast, so any other input throws ClassCastException before the fragment is called.
 */
package cn.com.evsano.okpower.ui;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class OkPowerServiceDetailFragment$$Lambda$12 implements Consumer {
    private final OkPowerServiceDetailFragment okPowerServiceDetailFragment;

    OkPowerServiceDetailFragment$$Lambda$12(OkPowerServiceDetailFragment okPowerServiceDetailFragment) {
        this.okPowerServiceDetailFragment = okPowerServiceDetailFragment;
    }

    public void accept(Object disposable) {
        this.okPowerServiceDetailFragment.addDisposable((Disposable) disposable);
    }
}
