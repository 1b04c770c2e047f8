/*
 * Holds a quote message: a text body, the ID and sender of the quoted message, and optional
 * @-mention data, all converted to and from a fastjson object. The two-argument constructor copies
 * the quoted message's ID and sender from a V2TIMMessage, and setMentionedInfo adds mentions.
 * encode writes the text, a nested reference block and an at_user block, and parse reads the same
 * keys back, rebuilding MentionedInfo from its stored type and user list.
 */
package cn.com.evsano.im.message;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 引用消息
 */
@TIMMessageTag(value =  MessageType.MSG_QUOTE)
public class QuoteMessage extends CustomMsg {

    /**
     * Key names of the JSON payload; encode and parse must use the same ones, or a round trip
     * loses that field.
     */
    private static final String KEY_AT_USER = "at_user";
    private static final String KEY_CONTENT = "text";
    private static final String KEY_CONVERSATION_ID = "conversation_id";
    private static final String KEY_CONVERSATION_TYPE = "conversation_type";
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_RAND = "msg_rand";
    private static final String KEY_REFERENCE = "reference";
    private static final String KEY_SENDER = "sender_id";
    private static final String KEY_SEQ = "msg_seq";
    private static final String KEY_TIME = "msg_time";

    private String mContent;
    private String mSendId;
    private String mMsgId;
    private MentionedInfo mMentionedInfo;

    public QuoteMessage() {
    }

    /**
     * reference must not be null, because its sender and ID are read straight away; mentions are
     * not set here.
     */
    public QuoteMessage(String content, V2TIMMessage reference) {
        super();
        this.mContent = content;
        this.mSendId = reference.getSender();
        this.mMsgId = reference.getMsgID();
    }

    @Override
    public JSONObject encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(KEY_CONTENT, mContent);
            // The reference block is written only when a message ID is set, so a default-built
            // message with only text encodes as just {"text": ...}.
            if (mMsgId != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(KEY_MSG_ID, mMsgId);
                jsonObject.put(KEY_SENDER, mSendId);
                jsonObj.put(KEY_REFERENCE, jsonObject);
            }
            if (mMentionedInfo != null) {
                JSONObject atUser = new JSONObject();
                MentionedInfo.MentionedType type = mMentionedInfo.getType();
                // The mention type is stored as its int value, which parse turns back with
                // MentionedType.valueOf.
                atUser.put("type", type.getValue());
                List<String> userIdList = mMentionedInfo.getMentionedUserIdList();
                // A null list is written as null; parse then gets a null array, which for a type
                // other than NONE or ALL leaves no mention info.
                if (userIdList == null) {
                    atUser.put("userIdList", null);
                } else {
                    JSONArray array = new JSONArray();
                    for (String userId : userIdList) {
                        array.add(userId);
                    }
                    atUser.put("userIdList", array);
                }
                jsonObj.put(KEY_AT_USER, atUser);
            }
        } catch (JSONException e) {
            // On error the partly filled object is still returned.
            Log.e("JSONException", e.getMessage());
        }
        return jsonObj;
    }


    public String getContent() {
        return mContent;
    }

    public MentionedInfo getMentionedInfo() {
        return mMentionedInfo;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public MessageType getMsgType() {
        return MessageType.MSG_QUOTE;
    }

    /**
     * The summary is the reply text alone, without the quoted message.
     */
    public String getSummary() {
        return mContent;
    }

    @Override
    public void parse(JSONObject jsonObject) {
        mContent = jsonObject.getString(KEY_CONTENT);
        JSONObject reference = jsonObject.getJSONObject(KEY_REFERENCE);

        // With no reference block, any message ID and sender already held are kept.
        if (reference != null) {
            mMsgId = reference.getString(KEY_MSG_ID);
            mSendId = reference.getString(KEY_SENDER);
        }

        JSONObject atUserObj = jsonObject.getJSONObject(KEY_AT_USER);
        if (atUserObj != null) {
            //获取@用户的类型
            MentionedInfo.MentionedType type = MentionedInfo.MentionedType.valueOf(atUserObj.getIntValue("type"));
            // 获取被@的用户列表
            JSONArray userIdList = atUserObj.getJSONArray("userIdList");
            // NONE drops the mentions, ALL keeps no user list, and any other type needs a
            // non-empty list; for example {"type": ALL value} yields MentionedInfo(ALL, null,
            // text).
            if (type.equals(MentionedInfo.MentionedType.NONE)) {
                mMentionedInfo = null;
            } else if (type.equals(MentionedInfo.MentionedType.ALL)) {
                mMentionedInfo = new MentionedInfo(type, (List<String>) null, mContent);
            } else {
                List<String> idList = new ArrayList<>();
                // An empty or missing list means nothing to mention, so the info is cleared and
                // parsing stops here.
                if (userIdList == null || userIdList.size() <= 0) {
                    mMentionedInfo = null;
                    return;
                }

                try {
                    for (int i = 0; i < userIdList.size(); i++) {
                        idList.add((String) userIdList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The text passed in is the one read at the top of parse, so the text must be
                // parsed before the mentions.
                mMentionedInfo = new MentionedInfo(type, idList, mContent);
            }
        }
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * Must be set before encode for the at_user block to be written.
     */
    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mMentionedInfo = mentionedInfo;
    }
}
