/*
 * A push message with the fixed type "ls_system". Its notification shows the "title" and
 * "description" entries taken from the data map.
 */
package cn.com.evsano.mqtt.msg.push;

import android.content.Context;

import java.util.HashMap;

public class SystemMessagePush extends BaseMessagePush {

    public SystemMessagePush(Context context, String subType, HashMap<String, String> map) {
        super(context, subType, map);
    }

    @Override
    public String getMessageType() {
        return "ls_system";
    }

    @Override
    public void notificationMessage() {
        notification(mDataMap.get("title"),
                mDataMap.get("description"));
    }

}
