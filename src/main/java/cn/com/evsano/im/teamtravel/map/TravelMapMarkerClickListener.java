/*
 * Forwards a cluster-manager marker click to the map fragment, passing the marker's tag to
 * handleClusterMarkerClick.
 */
package cn.com.evsano.im.teamtravel.map;

final class TravelMapMarkerClickListener implements TravelClusterManager.OnCommonMarkerListener {

    private final TravelMapFragment fragment;

    TravelMapMarkerClickListener(TravelMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommonMarkerClick(String tag) {
        fragment.handleClusterMarkerClick(tag);
    }
}
