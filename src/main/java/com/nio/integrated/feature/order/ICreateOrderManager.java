package com.nio.integrated.feature.order;

import com.nio.vomordersdk.model.LatLngParseResult;

/** Creating a car order: what its screen shows. */
public interface ICreateOrderManager {
    interface IVCreateOrder {
        void showLoading();

        void hideLoading();

        void onLatLngParsed(LatLngParseResult result);

        void onAddressParseFailed();

        void onOrderCreated(String orderNo);

        void onCreateFailed(String message);
    }
}
