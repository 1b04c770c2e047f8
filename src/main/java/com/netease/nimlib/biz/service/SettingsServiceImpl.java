/*
 * Reads and changes the multiport push setting. Reading asks BizState directly, while changing
 * sends an UpdateSettingsRequest that carries one tagged property.
 */
package com.netease.nimlib.biz.service;

import com.netease.nimlib.biz.BizState;
import com.netease.nimlib.biz.RequestSender;
import com.netease.nimlib.biz.request.settings.UpdateSettingsRequest;
import com.netease.nimlib.invocation.BaseService;
import com.netease.nimlib.net.protocol.model.Property;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.settings.SettingsService;

public class SettingsServiceImpl extends BaseService implements SettingsService {
    @Override // com.netease.nimlib.sdk.settings.SettingsService
    public boolean isMultiportPushOpen() {
        return BizState.isMultiportPushOpen();
    }

    @Override // com.netease.nimlib.sdk.settings.SettingsService
    public InvocationFuture<Void> updateMultiportPushConfig(boolean open) {
        Property property = new Property();
        // Tag 1 encodes the switch as 1 for open and 2 for closed, so false maps to 2, not 0.
        property.putInt(1, open ? 1 : 2);
        UpdateSettingsRequest request = new UpdateSettingsRequest(property);
        // The transaction from getTransaction is attached before RequestSender sends the request,
        // which ties this send to the current invocation.
        request.setTransaction(getTransaction());
        RequestSender.getInstance().send(request);
        return null;
    }
}
