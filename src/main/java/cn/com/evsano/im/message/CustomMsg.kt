package cn.com.evsano.im.message

import com.alibaba.fastjson.JSONObject
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

/** The kinds of the app's own messages; [value] is the type name carried in the custom element. */
enum class MessageType(val value: String) {
    MSG_QUOTE("quote"),
    MSG_TYPE_TIP("tip"),
    MSG_TYPE_RED_PACKET("red_packet"),
    MSG_TYPE_RED_PACKET_NOTIFY("red_packet_notify"),
    MSG_TYPE_POI("poi"),
    MSG_TYPE_RICH_CONTENT("rich_content"),
    MSG_TYPE_ORDER_NOTIFY("order_notify"),
    MSG_TYPE_UNKNOWN("unknown")
}

/** Names the message type of a [CustomMsg] subclass. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TIMMessageTag(val value: MessageType)

/** An app message sent in an IM custom element as {"type": tag, "data": encode()}. */
abstract class CustomMsg {
    abstract fun encode(): JSONObject

    abstract fun parse(jsonObject: JSONObject)

    /** The text that lists show for the message. */
    open fun getSummary(): String? = ""

    /** Sets the SDK flags of the carrying message before it is sent. */
    protected open fun preHandleMsgBeforeSend(message: V2TIMMessage) {}

    /** The IM message that carries this one. */
    fun toV2TIMMessage(): V2TIMMessage {
        val tag = javaClass.getAnnotation(TIMMessageTag::class.java)?.value ?: MessageType.MSG_TYPE_UNKNOWN
        val json = JSONObject().fluentPut("type", tag.value).fluentPut("data", encode())
        val message = V2TIMManager.getMessageManager().createCustomMessage(json.toJSONString().toByteArray())
        preHandleMsgBeforeSend(message)
        return message
    }
}

/** Mentions (@) in a message: nobody, some users, or everyone. */
class MentionedInfo(val type: MentionedType, val mentionedUserIdList: List<String>?, val mentionedContent: String?) {
    enum class MentionedType(val value: Int) {
        NONE(0), PART(1), ALL(2);

        companion object {
            @JvmStatic
            fun valueOf(value: Int): MentionedType = values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
