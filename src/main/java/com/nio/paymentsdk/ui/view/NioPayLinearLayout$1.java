/*
 * Network callback for a pay-config request that reconciles the layout's channels with those the
 * server returns. On success it converts the Gson object to an org.json object. For each of
 * wechat_app, alipay_app and remittance, it compares a boolean from the layout with whether that
 * name appears in the channels array, and calls setNotNeedChannel or setNeedChannel when they
 * disagree. It then picks a channel: the value from _access$300 if it is listed, otherwise the
 * parsed first entry. Errors are only logged.
 */
package com.nio.paymentsdk.ui.view;

import com.google.gson.JsonObject;
import com.nio.core.utils.log.FDLog;
import com.nio.paymentsdk.Util;
import com.nio.paymentsdk.base.BaseError;
import com.nio.paymentsdk.net.INetCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NioPayLinearLayout$1 implements INetCallBack<JsonObject> {
    final /* synthetic */ NioPayLinearLayout nioPayLinearLayout;

    NioPayLinearLayout$1(NioPayLinearLayout nioPayLinearLayout) {
        this.nioPayLinearLayout = nioPayLinearLayout;
    }

    @Override
    public void onError(BaseError error) {
        FDLog.error("getPayConfig：", " errorCode:" + error.getErrorCode() + ",errorMessage:" + error.getErrorMessage());
    }

    @Override
    public void onSuccess(JsonObject result) {
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            // A missing or null channels key, or an empty array, leaves the layout unchanged.
            if (!jsonObject.isNull("channels")) {
                JSONArray optJsonArray = jsonObject.getJSONArray("channels");
                if (optJsonArray.length() > 0 && optJsonArray.get(0) != null) {
                    // Presence is a substring test on the array's JSON text, so a name that
                    // appears anywhere inside any element counts as listed.
                    if (NioPayLinearLayout._access$000(this.nioPayLinearLayout) && !optJsonArray.toString().contains("wechat_app")) {
                        this.nioPayLinearLayout.setNotNeedChannel("wechat_app");
                    } else if (!NioPayLinearLayout._access$000(this.nioPayLinearLayout) && optJsonArray.toString().contains("wechat_app")) {
                        this.nioPayLinearLayout.setNeedChannel("wechat_app");
                    }
                    if (NioPayLinearLayout._access$100(this.nioPayLinearLayout) && !optJsonArray.toString().contains("alipay_app")) {
                        this.nioPayLinearLayout.setNotNeedChannel("alipay_app");
                    } else if (!NioPayLinearLayout._access$100(this.nioPayLinearLayout) && optJsonArray.toString().contains("alipay_app")) {
                        this.nioPayLinearLayout.setNeedChannel("alipay_app");
                    }
                    if (NioPayLinearLayout._access$200(this.nioPayLinearLayout) && !optJsonArray.toString().contains("remittance")) {
                        this.nioPayLinearLayout.setNotNeedChannel("remittance");
                    } else if (!NioPayLinearLayout._access$200(this.nioPayLinearLayout) && optJsonArray.toString().contains("remittance")) {
                        this.nioPayLinearLayout.setNeedChannel("remittance");
                    }
                    // Example: with channels ["alipay_app"] and _access$300 returning wechat_app,
                    // the channel becomes Util.parseChannel applied to the first element's text.
                    if (!optJsonArray.toString().contains(NioPayLinearLayout._access$300(this.nioPayLinearLayout))) {
                        this.nioPayLinearLayout.setChannel(Util.parseChannel(optJsonArray.get(0).toString()));
                    } else {
                        this.nioPayLinearLayout.setChannel(NioPayLinearLayout._access$300(this.nioPayLinearLayout));
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; any need or not-need changes already made stay in
            // place.
            e.printStackTrace();
        }
    }
}
