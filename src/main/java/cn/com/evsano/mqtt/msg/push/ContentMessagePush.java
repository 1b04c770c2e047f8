/*
 * A push message for content items with the fixed type "ls_content". Its notification shows the
 * data map's "title" and "description" entries.
 */
package cn.com.evsano.mqtt.msg.push;

import android.content.Context;

import java.util.HashMap;

public class ContentMessagePush extends BaseMessagePush {

    public ContentMessagePush(Context context, String subType, HashMap<String, String> map) {
        super(context, subType, map);
    }

    @Override
    public String getMessageType() {
        return "ls_content";
    }

    @Override
    public void notificationMessage() {
        notification(mDataMap.get("title"), mDataMap.get("description"));
    }
}
