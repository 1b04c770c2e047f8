/*
 * Shared RxJava Function with no state that casts each item to a List and maps it through the
 * static MapTrajectoryView.convertTrajectory.
 */
package cn.com.evsano.okpower.ui.view;

import io.reactivex.functions.Function;

import java.util.List;

final class MapTrajectoryView$$Lambda$2 implements Function {
    static final Function INSTANCE = new MapTrajectoryView$$Lambda$2();

    private MapTrajectoryView$$Lambda$2() {
    }

    public Object apply(Object points) {
        return MapTrajectoryView.convertTrajectory((List) points);
    }
}
