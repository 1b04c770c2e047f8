package com.nio.vomorderuisdk.feature.contract;

import android.text.TextUtils;

import com.nio.vomcore.api.APICallback;
import com.nio.vomcore.base.BaseError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class ServiceContractActivity$1 implements APICallback<String> {
    final ServiceContractActivity this$0;

    ServiceContractActivity$1(ServiceContractActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * The loading dialog is dismissed first, so it closes even when the HTML is empty and nothing
     * is loaded.
     */
    public void loadContent(String html) {
        ServiceContractActivity.getLoadingDialog(this.this$0).dismiss();
        if (!TextUtils.isEmpty(html)) {
            SensorsDataAutoTrackHelper.loadData(ServiceContractActivity.getWebView(this.this$0), html, "text/html; charset=UTF-8", "utf-8");
        }
    }

    /**
     * An error only closes the loading dialog and leaves the web view's current content.
     */
    public void onError(BaseError error) {
        ServiceContractActivity.getLoadingDialog(this.this$0).dismiss();
    }

    public void onSuccess(String result) {
        loadContent(result);
    }
}
