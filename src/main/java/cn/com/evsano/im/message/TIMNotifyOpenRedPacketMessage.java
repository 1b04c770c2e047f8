/*
 * Builds the notice that one user opened another user's red packet, holding the taker's and
 * sender's IDs and display names, the packet status, the conversation type and the packet ID.
 * obtain creates one and resolves both display names through an IUserInfoManager found with
 * ARouter, preferring the group alias in group conversations. encode writes only non-empty fields
 * and parse reads only keys that are present. getSummary builds the notice text from the current
 * user's ID in ImPreferences, and preHandleMsgBeforeSend keeps the message out of the last-message
 * preview and the unread count.
 */
package cn.com.evsano.im.message;

import android.text.TextUtils;

import cn.com.evsano.base.utils.ResUtils;
import cn.com.evsano.im.config.ImPreferences;
import cn.com.evsano.im.presentation.R;
import cn.com.evsano.im.userinfo.IUserInfoManager;
import cn.com.evsano.im.userinfo.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMMessage;

@TIMMessageTag(MessageType.MSG_TYPE_RED_PACKET_NOTIFY)
public class TIMNotifyOpenRedPacketMessage extends CustomMsg {

    private static final String TAG = "NotifyOpenRedPacketMessage";

    private static final String TAKE_NAME = "take_name";
    private static final String TAKE_ID = "take_id";
    private static final String SEND_NAME = "send_name";
    private static final String SEND_ID = "send_id";
    private static final String PACKET_STATUS = "packet_status";
    private static final String CONVERSATION_TYPE = "conversation_type";
    /**
     * Conversation type value that selects the group alias when names are resolved and allows the
     * "packet is empty" suffix in the notice text.
     */
    private static final String CONVERSATION_TYPE_GROUP = "Group";
    private static final String RED_PACKET_ID = "red_packet_id";

    private String mTakeRedpacketName;
    private String mTakeRedpacketID;
    private String mSendRedPacketName;
    private String mSendRedPacketID;
    /**
     * Status text from the payload; the only value checked here is "finished".
     */
    private String mPacketStatus;
    private String mConversationType;
    private String mRedPacketID;

    public TIMNotifyOpenRedPacketMessage() {
    }

    /**
     * Private, so callers go through obtain. Names are looked up once here and then travel in the
     * encoded payload; targetId is used only as the key for the group alias.
     */
    private TIMNotifyOpenRedPacketMessage(String takeRedpacketID, String sendRedPacketID,
                                          String packetStatus, String conversationType,
                                          String redPacketID, String targetId) {
        this.mTakeRedpacketID = takeRedpacketID;
        this.mSendRedPacketID = sendRedPacketID;
        this.mPacketStatus = packetStatus;
        this.mConversationType = conversationType;
        this.mRedPacketID = redPacketID;

        // The ARouter lookup must yield a manager, since its methods are called on it directly.
        IUserInfoManager userInfoManager = ARouter.getInstance().navigation(IUserInfoManager.class);
        UserInfo takeUserInfo = userInfoManager.getUserInfo(takeRedpacketID);
        UserInfo sendUserInfo = userInfoManager.getUserInfo(sendRedPacketID);

        if (takeUserInfo != null) {
            // In a group the alias for targetId is tried first.
            if (TextUtils.equals(conversationType, CONVERSATION_TYPE_GROUP)) {
                mTakeRedpacketName = takeUserInfo.getGroupAlias(targetId);
            }

            // If there is no alias, or the chat is not a group, the plain name is used. For
            // example, a group with an empty alias falls back to getName().
            if (TextUtils.isEmpty(mTakeRedpacketName)) {
                mTakeRedpacketName = takeUserInfo.getName();
            }
        }

        // The sender's name is resolved the same way, alias first and plain name after.
        if (sendUserInfo != null) {
            if (TextUtils.equals(conversationType, CONVERSATION_TYPE_GROUP)) {
                mSendRedPacketName = sendUserInfo.getGroupAlias(targetId);
            }
            if (TextUtils.isEmpty(mSendRedPacketName)) {
                mSendRedPacketName = sendUserInfo.getName();
            }
        }
    }

    /**
     * Formats patternRes with the name, using "" when the name is null. The empty suffix is added
     * only when canEmpty is true, the conversation is a group and the status is "finished"; for
     * example a group packet with status "finished" and canEmpty true gets the formatted text plus
     * the you_red_packet_is_empty string.
     */
    private String getNotifyByName(int patternRes, String name, boolean canEmpty) {
        String senderName = name;
        if (name == null) {
            senderName = "";
        }

        String word = ResUtils.getString(patternRes, senderName);
        // 如果是群消息, 且红包已经被抢完了, 则提示群消息领取的红包抢完了
        if (canEmpty && TextUtils.equals(getConversationType(), CONVERSATION_TYPE_GROUP)
                && TextUtils.equals("finished", getPacketStatus())) {
            word += ResUtils.getString(R.string.you_red_packet_is_empty);
        }
        return word;
    }

    private String getNotifyString() {
        // The stored ID is used with equals, so it must not be null when a summary is built.
        String currentUid = ImPreferences.TENCENT_ID.get();

        IUserInfoManager userInfoManager = ARouter.getInstance().navigation(IUserInfoManager.class);
        UserInfo sendInfo = userInfoManager.getUserInfo(getSendRedPacketId());
        UserInfo takeInfo = userInfoManager.getUserInfo(getTakeRedpacketId());

        //我抢了某人的红包
        if (currentUid.equals(getTakeRedpacketId())) {
            //我的红包, 用你来描述
            if (currentUid.equals(getSendRedPacketId())) {
                // The current user took their own packet, so the "you" string stands in for the
                // name and the empty suffix is allowed.
                return getNotifyByName(R.string.you_take_who_red_packet,
                        ResUtils.getString(R.string.red_packet_notify_you), true);
            } else {
                // The current user took someone else's packet: the sender's current profile name
                // is preferred over the name stored in the payload, and no empty suffix is added.
                return getNotifyByName(R.string.you_take_who_red_packet,
                        sendInfo == null ? getSendRedPacketName() : sendInfo.getName(), false);
            }
        } else {//某人抢了我的红包
            // This branch covers every case where the current user is not the taker, including
            // when they are not the sender either, which needDel reports. The taker's current name
            // is preferred over the stored one.
            return getNotifyByName(R.string.who_take_you_red_packet,
                    takeInfo == null ? getTakeRedpacketName() : takeInfo.getName(), true);
        }
    }

    public static TIMNotifyOpenRedPacketMessage obtain(String takeRedpacketID,
                                                       String sendRedPacketID,
                                                       String packetStatus,
                                                       String conversationType,
                                                       String redPacketID,
                                                       String targetId) {
        return new TIMNotifyOpenRedPacketMessage(takeRedpacketID, sendRedPacketID,
                packetStatus, conversationType, redPacketID, targetId);
    }

    @Override
    public JSONObject encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Empty and null fields are left out, so parse's containsKey checks skip them on the
            // reading side.
            if (!TextUtils.isEmpty(mTakeRedpacketName)) {
                jsonObj.put(TAKE_NAME, mTakeRedpacketName);
            }
            if (!TextUtils.isEmpty(mSendRedPacketName)) {
                jsonObj.put(SEND_NAME, mSendRedPacketName);
            }
            if (!TextUtils.isEmpty(mSendRedPacketID)) {
                jsonObj.put(SEND_ID, mSendRedPacketID);
            }
            if (!TextUtils.isEmpty(mTakeRedpacketID)) {
                jsonObj.put(TAKE_ID, mTakeRedpacketID);
            }
            if (!TextUtils.isEmpty(mPacketStatus)) {
                jsonObj.put(PACKET_STATUS, mPacketStatus);
            }
            if (!TextUtils.isEmpty(mConversationType)) {
                jsonObj.put(CONVERSATION_TYPE, mConversationType);
            }
            if (!TextUtils.isEmpty(mRedPacketID)) {
                jsonObj.put(RED_PACKET_ID, mRedPacketID);
            }
        } catch (JSONException e) {
        }
        return jsonObj;
    }

    public String getConversationType() {
        return mConversationType;
    }

    public MessageType getMsgType() {
        return MessageType.MSG_TYPE_RED_PACKET_NOTIFY;
    }

    public String getPacketStatus() {
        return mPacketStatus;
    }

    public String getRedPacketID() {
        return mRedPacketID;
    }

    public String getSendRedPacketId() {
        return mSendRedPacketID;
    }

    public String getSendRedPacketName() {
        return mSendRedPacketName;
    }


    /**
     * Computed on each call, so it follows the current user and the names held by the user info
     * manager at that time.
     */
    public String getSummary() {
        return getNotifyString();
    }

    public String getTakeRedpacketId() {
        return mTakeRedpacketID;
    }

    public String getTakeRedpacketName() {
        return mTakeRedpacketName;
    }

    /**
     * True only when the current user is neither taker nor sender; TextUtils.equals also handles
     * nulls. For example, with current user u3, taker u1 and sender u2 it returns true.
     */
    public boolean needDel() {
        return !TextUtils.equals(ImPreferences.TENCENT_ID.get(), getTakeRedpacketId()) &&
                !TextUtils.equals(ImPreferences.TENCENT_ID.get(), mSendRedPacketID);
    }

    @Override
    public void parse(JSONObject jsonObj) {
        try {
            // Each field is set only when its key is present, so absent keys keep the values
            // already held.
            if (jsonObj.containsKey(TAKE_NAME)) {
                setTakeRedpacketName(jsonObj.getString(TAKE_NAME));
            }

            if (jsonObj.containsKey(SEND_NAME)) {
                setSendRedPacketName(jsonObj.getString(SEND_NAME));
            }

            if (jsonObj.containsKey(SEND_ID)) {
                setSendRedPacketId(jsonObj.getString(SEND_ID));
            }

            if (jsonObj.containsKey(TAKE_ID)) {
                setTakeRedpacketId(jsonObj.getString(TAKE_ID));
            }

            if (jsonObj.containsKey(PACKET_STATUS)) {
                setPacketStatus(jsonObj.getString(PACKET_STATUS));
            }

            if (jsonObj.containsKey(CONVERSATION_TYPE)) {
                setConversationType(jsonObj.getString(CONVERSATION_TYPE));
            }

            if (jsonObj.containsKey(RED_PACKET_ID)) {
                setRedPacketID(jsonObj.getString(RED_PACKET_ID));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    protected void preHandleMsgBeforeSend(V2TIMMessage message) {
        // The parent's handling runs first, and then the message is kept out of the conversation's
        // last message and unread count.
        super.preHandleMsgBeforeSend(message);

        message.setExcludedFromLastMessage(true);
        message.setExcludedFromUnreadCount(true);
    }

    public void setConversationType(String conversationType) {
        this.mConversationType = conversationType;
    }

    public void setPacketStatus(String packetRobStatus) {
        this.mPacketStatus = packetRobStatus;
    }

    public void setRedPacketID(String redPacketID) {
        this.mRedPacketID = redPacketID;
    }

    public void setSendRedPacketId(String sendRedPacketID) {
        this.mSendRedPacketID = sendRedPacketID;
    }

    public void setSendRedPacketName(String sendRedPacketName) {
        this.mSendRedPacketName = sendRedPacketName;
    }

    public void setTakeRedpacketId(String takeRedpacketID) {
        mTakeRedpacketID = takeRedpacketID;
    }

    public void setTakeRedpacketName(String takeRedpacketName) {
        mTakeRedpacketName = takeRedpacketName;
    }
}
