/*
 * Navigation button listener that builds navigation options from the info view's point of interest
 * and hands them to the navigation listener. Repeated taps are filtered by NoDoubleClickListener.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

import cn.com.evsano.chargingpile.NoDoubleClickListener;
import cn.com.evsano.chargingpile.data.model.NaviParaOption;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

class MapPoiInfoView$2 extends NoDoubleClickListener {
    final MapPoiInfoView poiInfoView;

    MapPoiInfoView$2(MapPoiInfoView mapPoiInfoView) {
        this.poiInfoView = mapPoiInfoView;
    }

    @Override // cn.com.evsano.chargingpile.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // Without a navigation listener, the click does nothing.
        if (this.poiInfoView.navigationListener != null) {
            NaviParaOption naviParaOption = new NaviParaOption();
            naviParaOption.endName(this.poiInfoView.poi.name);
            naviParaOption.mAddress = this.poiInfoView.poi.address;
            // Latitude and longitude are held as strings and parsed here. A non-numeric value
            // throws NumberFormatException, and a null one throws NullPointerException.
            naviParaOption.endPoint(new LatLng(Double.parseDouble(this.poiInfoView.poi.lat), Double.parseDouble(this.poiInfoView.poi.lng)));
            this.poiInfoView.navigationListener.navigate(naviParaOption);
        }
    }
}
