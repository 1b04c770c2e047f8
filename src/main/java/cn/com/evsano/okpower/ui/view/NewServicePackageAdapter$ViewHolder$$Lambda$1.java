/*
 * Shared click listener with no captured state: each click calls the static
 * ViewHolder.onPackageClick with the clicked view, then reports it to the analytics helper.
 * Because it holds nothing, one instance can serve every row.
 */
package cn.com.evsano.okpower.ui.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class NewServicePackageAdapter$ViewHolder$$Lambda$1 implements View.OnClickListener {
    static final View.OnClickListener INSTANCE = new NewServicePackageAdapter$ViewHolder$$Lambda$1();

    private NewServicePackageAdapter$ViewHolder$$Lambda$1() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NewServicePackageAdapter.ViewHolder.onPackageClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
