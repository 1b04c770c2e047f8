/*
 * Holds an activity and an order number and, when the dialog's right button is clicked, passes
 * both to OrderUtil.navigateToOrder.
 */
package com.nio.vomorderuisdk.utils;

import android.app.Activity;

import com.nio.vomuicore.view.dialog.CommonAlertDialog.OnRightClickListener;

final class OrderUtil$$Lambda$0 implements OnRightClickListener {
    private final Activity activity;
    private final String orderNo;

    OrderUtil$$Lambda$0(Activity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onRightClick() {
        OrderUtil.navigateToOrder(this.activity, this.orderNo);
    }
}
