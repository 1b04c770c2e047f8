package cn.com.evsano.okpower.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.poi.data.model.OkPowerPoi;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

/** The parking places around the car; the one tapped goes back to the power-up screen as its address. */
public class ParkingActivity extends CommonBaseActivity {
    public static final int REQUEST_CODE = 1031;
    public static final String EXTRA_VEHICLE_ID = "vehicle_id";
    public static final String EXTRA_ADDRESS = "address";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        disposables.add(OkPowerApi.getParkingPois(getIntent().getStringExtra(EXTRA_VEHICLE_ID))
                .subscribe(new ParkingActivity$$Lambda$1(this), error -> Timber.w(error, "parking places failed")));
    }

    @SuppressWarnings("unchecked")
    void handleResult(Object result) {
        for (OkPowerPoi poi : (List<OkPowerPoi>) result) {
            TextView row = new TextView(this);
            row.setPadding(24, 24, 24, 24);
            row.setText(poi.getName() + " " + poi.getAddress());
            row.setOnClickListener(v -> {
                setResult(RESULT_OK, getIntent().putExtra(EXTRA_ADDRESS, new Gson().toJson(new ParkingAddressInfo(poi))));
                finish();
            });
            list.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
