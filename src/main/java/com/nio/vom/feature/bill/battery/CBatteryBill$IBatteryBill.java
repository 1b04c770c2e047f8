package com.nio.vom.feature.bill.battery;

import android.content.Context;
import android.view.View;

/** A bill as the bill view shows it: its rows, and the tip above them. */
public interface CBatteryBill$IBatteryBill {
    String getContentView();

    View createView(Context context);
}
