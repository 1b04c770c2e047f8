/*
 * A push message whose type is the subtype passed to the constructor, not a fixed string. Its
 * notification uses the data map's "title" and "description" entries.
 */
package cn.com.evsano.mqtt.msg.push;

import android.content.Context;

import java.util.HashMap;

public class LotteryMessagePush extends BaseMessagePush {

    public LotteryMessagePush(Context context, String subType, HashMap<String, String> map) {
        super(context, subType, map);
    }

    @Override
    public String getMessageType() {
        return mSubtype;
    }

    @Override
    public void notificationMessage() {
        notification(mDataMap.get("title"),
                mDataMap.get("description"));
    }

}
