package cn.com.evsano.im.message

import com.alibaba.fastjson.JSONObject

/** A red packet sent into a conversation: its id and greeting. */
@TIMMessageTag(MessageType.MSG_TYPE_RED_PACKET)
class TIMRedPacketMessage : CustomMsg() {
    var redPacketId: String? = null
    var greeting: String? = null

    override fun encode(): JSONObject = JSONObject().fluentPut("red_packet_id", redPacketId).fluentPut("greeting", greeting)

    override fun parse(jsonObject: JSONObject) {
        redPacketId = jsonObject.getString("red_packet_id")
        greeting = jsonObject.getString("greeting")
    }
}
