package cn.com.evsano.okpower.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.net.NetworkInfo;

import cn.com.evsano.okpower.R;

/**
 * The running order's layout: the van's way on the map behind the order panel. When the network comes back, its
 * listener asks for the order again.
 */
public class OkPowerInServiceLayout extends FrameLayout {
    private MapTrajectoryView mapView;
    private Runnable onReconnected;
    private Disposable connectivity;

    public OkPowerInServiceLayout(Context context) {
        super(context);
    }

    public OkPowerInServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mapView = findViewById(R.id.okpower_trajectory);
        getViewTreeObserver().addOnGlobalLayoutListener(new OkPowerInServiceLayout$2(this));
    }

    public void observeNetwork(Runnable onReconnected) {
        this.onReconnected = onReconnected;
        connectivity = ReactiveNetwork.observeNetworkConnectivity(getContext())
                .filter(new OkPowerInServiceLayout$$Lambda$10(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> onReconnected.run(), error -> { });
    }

    /** Only a network that is connected passes. */
    boolean filterConnectivity(Connectivity state) {
        return state.state() == NetworkInfo.State.CONNECTED && onReconnected != null;
    }

    public MapTrajectoryView getTrajectoryView() {
        return mapView;
    }

    public TencentMap getMap() {
        return mapView.getMap();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (connectivity != null) {
            connectivity.dispose();
        }
        super.onDetachedFromWindow();
    }
}
