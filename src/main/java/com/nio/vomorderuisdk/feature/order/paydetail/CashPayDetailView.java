package com.nio.vomorderuisdk.feature.order.paydetail;

import android.app.Activity;

import com.nio.infrastructure.IBaseMvpView;

/** The screen of a payment's details. */
public interface CashPayDetailView<T> extends IBaseMvpView {
    Activity getActivity();

    void showData(T cashDetailInfo);
}
