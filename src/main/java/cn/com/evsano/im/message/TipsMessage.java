/*
 * Plain tip message with one text stored under the "content" key, which encode writes, parse reads
 * back and getSummary shows.
 */
package cn.com.evsano.im.message;

import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

@TIMMessageTag(MessageType.MSG_TYPE_TIP)
public class TipsMessage extends CustomMsg {

    private String content;

    public TipsMessage() {
    }

    public TipsMessage(String content) {
        this.content = content;
    }

    @Override
    public JSONObject encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        return jsonObj;
    }

    public MessageType getMsgType() {

        return MessageType.MSG_TYPE_TIP;
    }

    public String getSummary() {
        // A missing text gives an empty summary rather than null.
        return content == null ? "" : content;
    }

    @Override
    public void parse(JSONObject jsonObj) {
        content = jsonObj.getString("content");
    }
}
