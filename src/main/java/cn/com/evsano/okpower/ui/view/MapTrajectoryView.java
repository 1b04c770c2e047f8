package cn.com.evsano.okpower.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.evsano.poi.data.model.LatLng;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/** The way the power-up van has driven to the car, drawn once the map has loaded. */
public class MapTrajectoryView extends MapView {
    private List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> pending;
    private boolean mapLoaded;
    private Polyline drawn;

    public MapTrajectoryView(Context context) {
        this(context, null);
    }

    public MapTrajectoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getMap().setOnMapLoadedCallback(new MapTrajectoryView$$Lambda$0(this));
    }

    /** Shows the points (server order); they are drawn now, or when the map has loaded. */
    @SuppressWarnings("unchecked")
    public void setTrajectory(List<LatLng> points) {
        Observable.just(points).map(MapTrajectoryView$$Lambda$2.INSTANCE).subscribe(converted -> {
            pending = (List<com.tencent.tencentmap.mapsdk.maps.model.LatLng>) converted;
            if (mapLoaded) {
                drawPending();
            }
        });
    }

    private void drawPending() {
        if (pending != null && !pending.isEmpty()) {
            PolylineOptions line = new PolylineOptions();
            line.setLatLngs(pending);
            if (drawn != null) {
                drawn.remove();
            }
            drawn = getMap().addPolyline(line);
            getMap().moveCamera(CameraUpdateFactory.newLatLng(pending.get(pending.size() - 1)));
        }
        pending = null;
    }

    void handleMapLoaded() {
        mapLoaded = true;
        drawPending();
    }

    static List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> convertTrajectory(List<LatLng> points) {
        List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> result = new ArrayList<>();
        for (LatLng point : points) {
            result.add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(point.getLatitude(), point.getLongitude()));
        }
        return result;
    }
}
