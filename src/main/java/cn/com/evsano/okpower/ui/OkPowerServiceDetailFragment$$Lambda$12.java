package cn.com.evsano.okpower.ui;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class OkPowerServiceDetailFragment$$Lambda$12 implements Consumer {
    private final OkPowerServiceDetailFragment arg$1;

    OkPowerServiceDetailFragment$$Lambda$12(OkPowerServiceDetailFragment okPowerServiceDetailFragment) {
        this.arg$1 = okPowerServiceDetailFragment;
    }

    /**
     * Registers each new Disposable with the fragment through addDisposable; the item must be a
     * Disposable.
     */
    public void accept(Object obj) {
        this.arg$1.addDisposable((Disposable) obj);
    }
}
