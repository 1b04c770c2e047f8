/*
 * Builds a paged history query for one target. The session type chooses both the service/command
 * pair (8/23 for Team, 7/6 otherwise) and how the target id is encoded. The time range, offset,
 * limit and direction then follow in a fixed order. needPush is returned to callers by isNeedPush
 * and is not packed.
 */
package com.netease.nimlib.biz.request.message;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.protocol.pack.Packer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class SessionRequest extends Request {
    private long endTime;
    private int limit;
    private boolean needPush;
    private long offset;
    private boolean reverse;
    private SessionTypeEnum sessionType;
    private long startTime;
    private String targetId;

    public SessionRequest(String targetId, SessionTypeEnum sessionType, long startTime, long endTime, long offset, int limit, boolean reverse, boolean needPush) {
        this.targetId = targetId;
        this.sessionType = sessionType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.limit = limit;
        this.reverse = reverse;
        this.needPush = needPush;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final Packer pack() {
        Packer packer = new Packer();
        // Team ids go through putStringAsLong, so a Team target id has to be a numeric string.
        // Every other session type sends the id as plain text.
        if (this.sessionType == SessionTypeEnum.Team) {
            packer.putStringAsLong(this.targetId);
        } else {
            packer.putString(this.targetId);
        }
        // The order of these puts is the layout of the body, so reordering them changes what the
        // receiving side reads.
        packer.putLong(this.startTime);
        packer.putLong(this.endTime);
        packer.putLong(this.offset);
        packer.putInt(this.limit);
        packer.putBoolean(this.reverse);
        return packer;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getServiceId() {
        return this.sessionType == SessionTypeEnum.Team ? (byte) 8 : (byte) 7;
    }

    @Override // com.netease.nimlib.biz.request.Request
    public final byte getCommandId() {
        return this.sessionType == SessionTypeEnum.Team ? (byte) 23 : (byte) 6;
    }

    public final boolean isNeedPush() {
        return this.needPush;
    }
}
