/*
 * Sends messages from native code to the web page as local broadcasts that carry a type tag and a
 * JSON payload. Each public method picks a type constant and passes its object to sendMsg, which
 * builds the intent and sends it within the app process.
 */
package cn.com.valrenia.mall.bridge.webview;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.valrenia.mall.MallApp;

import com.nio.core.log.Logger;

import org.json.JSONObject;

public class SendMsgToH5 {

    private static final String ACTION_FD_WEB = "com.nio.fd.WEB";
    private static final String KEY_DATA = "data";
    private static final String KEY_TYPE = "type";

    // 支付回调
    public static final String TYPE_PAY = "pay";
    public static final String TYPE_ADDRESS = "address";
    // 调起地址选择
    public static final String TYPE_ADDRESS_SELECT = "addressSelect";
    public static final String TYPE_ADDRESS_HUATAI = "addressHuaTai";

    public static void payNoticeToH5(JSONObject mObject) {
        sendMsg(TYPE_PAY, mObject);
    }

    /**
     * A null object sends nothing. Otherwise the payload travels as JSON text under "data" with
     * the type under "type", so a receiver must parse the string back into JSON.
     */
    private static void sendMsg(String type, JSONObject mObject) {
        if (null == mObject) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_FD_WEB);
        intent.putExtra(KEY_DATA, mObject.toString());
        intent.putExtra(KEY_TYPE, type);
        Logger.log("---> sendMsg " + mObject.toString());
        LocalBroadcastManager.getInstance(MallApp.getInstance()).sendBroadcast(intent);
    }

    public static void setAddressHuaTaiToH5(JSONObject mObject) {
        sendMsg(TYPE_ADDRESS_HUATAI, mObject);
    }

    public static void setAddressIdToH5(JSONObject mObject) {
        sendMsg(TYPE_ADDRESS, mObject);
    }

    public static void setAddressSelectToH5(JSONObject mObject) {
        sendMsg(TYPE_ADDRESS_SELECT, mObject);
    }
}
