/*
 * Receives the result of an API call that returns a contract page as an HTML string and shows it
 * in the ServiceContractActivity's web view. Success and error both close the activity's loading
 * dialog, so the spinner never stays up after a reply.
 */
package com.nio.vomorderuisdk.feature.contract;

import android.text.TextUtils;

import com.nio.vomcore.api.APICallback;
import com.nio.vomcore.base.BaseError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class ServiceContractActivity$1 implements APICallback<String> {
    final ServiceContractActivity serviceContractActivity;

    ServiceContractActivity$1(ServiceContractActivity serviceContractActivity) {
        this.serviceContractActivity = serviceContractActivity;
    }

    /**
     * An empty or null result only dismisses the dialog and leaves the web view as it was.
     */
    public void loadContent(String html) {
        ServiceContractActivity.getLoadingDialog(this.serviceContractActivity).dismiss();
        if (!TextUtils.isEmpty(html)) {
            // The page is loaded as a string through the analytics helper, with the MIME type and
            // encoding both set to UTF-8 HTML.
            SensorsDataAutoTrackHelper.loadData(ServiceContractActivity.getWebView(this.serviceContractActivity), html, "text/html; charset=UTF-8", "utf-8");
        }
    }

    /**
     * The error itself is ignored: no message is shown and nothing is loaded.
     */
    public void onError(BaseError error) {
        ServiceContractActivity.getLoadingDialog(this.serviceContractActivity).dismiss();
    }

    public void onSuccess(String result) {
        loadContent(result);
    }
}
