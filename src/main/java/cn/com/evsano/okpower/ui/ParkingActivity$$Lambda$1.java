/*
 * Hands each emitted value, uncast, to handleResult on the stored parking activity.
 */
package cn.com.evsano.okpower.ui;

import io.reactivex.functions.Consumer;

final class ParkingActivity$$Lambda$1 implements Consumer {
    private final ParkingActivity parkingActivity;

    ParkingActivity$$Lambda$1(ParkingActivity parkingActivity) {
        this.parkingActivity = parkingActivity;
    }

    public void accept(Object obj) {
        this.parkingActivity.handleResult(obj);
    }
}
