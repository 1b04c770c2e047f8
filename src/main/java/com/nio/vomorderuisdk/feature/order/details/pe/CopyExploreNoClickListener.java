/*
 * Click handler that copies the explore number from the detail model's PE info to the clipboard
 * and shows a copy-success toast. An empty number skips both steps.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import android.view.View;

import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.CommonUtils;
import com.nio.vomuicore.utils.StrUtil;
import com.niohouse.orderuisdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CopyExploreNoClickListener implements View.OnClickListener {

    /**
     * Read on each click rather than at construction, so the latest PE info is used.
     */
    final PEDetailModel detailModel;

    CopyExploreNoClickListener(PEDetailModel peDetailModel) {
        this.detailModel = peDetailModel;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //复制探索编号
        if (StrUtil.isNotEmpty(detailModel.getPeInfo().getExploreNo())) {
            // Uses the model's context both for the clipboard and for the toast string lookup.
            CommonUtils.copyToClipboard
                    (detailModel.getPeInfo().getExploreNo(),
                            detailModel.getContext());
            AppToast.show(detailModel.getContext().getString(R.string.app_order_copy_success));
        }
        // Runs whether or not a number was copied, so every tap is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
