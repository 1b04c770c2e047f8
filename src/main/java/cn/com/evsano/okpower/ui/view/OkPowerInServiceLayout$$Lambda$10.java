/*
 * Predicate for a stream of network connectivity states: each value is cast to Connectivity and
 * passes only when the layout's filterConnectivity returns true.
 */
package cn.com.evsano.okpower.ui.view;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import io.reactivex.functions.Predicate;

final class OkPowerInServiceLayout$$Lambda$10 implements Predicate {
    private final OkPowerInServiceLayout layout;

    OkPowerInServiceLayout$$Lambda$10(OkPowerInServiceLayout okPowerInServiceLayout) {
        this.layout = okPowerInServiceLayout;
    }

    public boolean test(Object connectivity) {
        return this.layout.filterConnectivity((Connectivity) connectivity);
    }
}
