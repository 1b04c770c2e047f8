/*
 * Map-loaded callback that calls handleMapLoaded on the trajectory view it was built with once the
 * map reports that loading has finished.
 */
package cn.com.evsano.okpower.ui.view;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

final class MapTrajectoryView$$Lambda$0 implements TencentMap.OnMapLoadedCallback {
    private final MapTrajectoryView mapView;

    MapTrajectoryView$$Lambda$0(MapTrajectoryView mapTrajectoryView) {
        this.mapView = mapTrajectoryView;
    }

    @Override
    public void onMapLoaded() {
        this.mapView.handleMapLoaded();
    }
}
