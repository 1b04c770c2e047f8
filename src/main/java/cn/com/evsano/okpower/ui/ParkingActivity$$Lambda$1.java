package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

/**
 * Forwards every emitted item unchanged to the parking activity's handleResult.
 */
final class ParkingActivity$$Lambda$1 implements Consumer {
    private final ParkingActivity arg$1;

    ParkingActivity$$Lambda$1(ParkingActivity parkingActivity) {
        this.arg$1 = parkingActivity;
    }

    public void accept(Object obj) {
        this.arg$1.handleResult(obj);
    }
}
