package cn.com.evsano.okpower.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.ui.view.OkPowerMainLayout;

import com.google.gson.Gson;

/**
 * The one-key power-up screen, opened by the deep link that OkPowerDeepLinkTransferActivity hands on
 * ({@code ?vehicle_id=…&gps_permission=…}); it hosts {@link OkPowerMainLayout}.
 */
public class OkPowerMainActivity extends CommonBaseActivity {
    private OkPowerMainLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ok_power_main_layout);
        mainLayout = findViewById(R.id.okpower_main);
        Uri data = getIntent().getData();
        String vehicleId = data == null ? null : data.getQueryParameter("vehicle_id");
        boolean gpsPermission = data != null && Boolean.parseBoolean(data.getQueryParameter("gps_permission"));
        findViewById(R.id.okpower_history_entry).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, OkPowerHistoryFragment.newInstance(vehicleId)).addToBackStack(null).commit());
        mainLayout.start(vehicleId, gpsPermission);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ParkingActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mainLayout.onParkingChosen(new Gson().fromJson(data.getStringExtra(ParkingActivity.EXTRA_ADDRESS), ParkingAddressInfo.class));
        }
    }

    @Override
    protected void onDestroy() {
        mainLayout.release();
        super.onDestroy();
    }
}
