/*
 * A business handler whose execute step opens the message detail page through MessagePageHelper,
 * passing the inherited context and data map unchanged.
 */
package cn.com.evsano.mqtt.msg.message;

import android.content.Context;

import cn.com.evsano.mqtt.msg.MessagePageHelper;

import java.util.HashMap;

public class SystemBusiness extends BaseBusiness {

    public SystemBusiness(Context context, HashMap<String, String> dataMap) {
        super(context, dataMap);
    }

    @Override
    public void execute() {
        MessagePageHelper.goMessageDetail(mContext, map);
    }
}
