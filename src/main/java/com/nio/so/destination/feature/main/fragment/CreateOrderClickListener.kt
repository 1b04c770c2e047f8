/*
 * Routes the create-order button tap to the fragment's static helpers and records it for
 * analytics.
 */
package com.nio.so.destination.feature.main.fragment

import android.app.Activity
import android.view.View
import com.nio.so.commonlib.utils.KeyboardUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 创建订单按钮点击监听。
 *
 * @param fragment 当前创建订单页面。
 */
internal class CreateOrderClickListener(
    private val fragment: CreateOrderFragment,
) : View.OnClickListener {

    /**
     * 创建订单按钮点击。
     *
     * 先隐藏软键盘；已有城市详情时打开选择器，否则创建订单。
     */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // rootActivity must be a non-null Activity, or the cast throws before anything else runs.
        KeyboardUtils.hideSoftInput(fragment.rootActivity as Activity)
        if (CreateOrderFragment.getCityDetail(fragment) != null
        ) {
            // When city details are present, no order is created here and only the picker opens.
            CreateOrderFragment.openPicker(fragment, 1)
        } else {
            CreateOrderFragment.createOrder(fragment)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
