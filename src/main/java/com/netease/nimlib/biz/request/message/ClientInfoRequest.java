/*
 * Builds an outgoing packet for service 7, command 11 that carries a client id and a client name
 * as one tagged Property. The client time is kept in the object and returned by getClientTime, but
 * it is not written into the packet.
 */
package com.netease.nimlib.biz.request.message;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.protocol.model.Property;
import com.netease.nimlib.net.protocol.pack.Packer;

public final class ClientInfoRequest extends Request {
    private String clientId;
    private String clientName;
    private long clientTime;

    public ClientInfoRequest(String clientId, String clientName, long clientTime) {
        this.clientId = clientId;
        this.clientName = clientName;
        this.clientTime = clientTime;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final Packer pack() {
        Property property = new Property();
        // Tag 1 holds the id and tag 11 holds the name. Packer then writes the whole property as a
        // single block.
        property.putString(1, this.clientId);
        property.putString(11, this.clientName);
        return new Packer().putProperty(property);
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getServiceId() {
        return (byte) 7;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getCommandId() {
        return (byte) 11;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final long getClientTime() {
        return this.clientTime;
    }
}
