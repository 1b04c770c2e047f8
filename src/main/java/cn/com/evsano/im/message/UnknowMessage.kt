package cn.com.evsano.im.message

import com.alibaba.fastjson.JSONObject

/** A custom message of a type this version does not know: kept as it came, shown as "not supported". */
@TIMMessageTag(MessageType.MSG_TYPE_UNKNOWN)
class UnknowMessage : CustomMsg() {
    var data: JSONObject = JSONObject()
        private set

    override fun encode(): JSONObject = data

    override fun parse(jsonObject: JSONObject) {
        data = jsonObject
    }

    companion object {
        /** Registers the built-in kinds (quote, tip) again, so that only other types stay unknown. */
        @JvmStatic
        fun reInitConfig() {
            CustomMsgParser.registerMessageType(QuoteMessage::class.java)
            CustomMsgParser.registerMessageType(TipsMessage::class.java)
            CustomMsgParser.registerMessageType(PoiMessage::class.java)
            CustomMsgParser.registerMessageType(RichContentMessage::class.java)
            CustomMsgParser.registerMessageType(OrderNotifycationMessage::class.java)
        }
    }
}
