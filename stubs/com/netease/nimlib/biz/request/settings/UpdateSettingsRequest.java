// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// the settings update request (service 3, command 21): one property map.
package com.netease.nimlib.biz.request.settings;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.protocol.model.Property;
import com.netease.nimlib.net.protocol.pack.Packer;

public final class UpdateSettingsRequest extends Request {
    private final Property property;

    public UpdateSettingsRequest(Property property) {
        this.property = property;
    }

    @Override
    public Packer pack() {
        return new Packer().putProperty(property);
    }

    @Override
    public byte getServiceId() {
        return 3;
    }

    @Override
    public byte getCommandId() {
        return 21;
    }
}
