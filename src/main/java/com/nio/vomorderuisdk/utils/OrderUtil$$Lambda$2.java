/*
 * Same right-button action, but it takes any Context rather than an Activity; on click it calls
 * OrderUtil.navigateToOrder with the stored context and order number.
 */
package com.nio.vomorderuisdk.utils;

import android.content.Context;

import com.nio.vomuicore.view.dialog.CommonAlertDialog.OnRightClickListener;

final class OrderUtil$$Lambda$2 implements OnRightClickListener {
    private final Context context;
    private final String orderNo;

    OrderUtil$$Lambda$2(Context context, String orderNo) {
        this.context = context;
        this.orderNo = orderNo;
    }

    @Override
    public void onRightClick() {
        OrderUtil.navigateToOrder(this.context, this.orderNo);
    }
}
