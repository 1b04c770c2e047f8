package cn.com.evsano.im.message

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.imsdk.v2.V2TIMMessage

/** Turns custom elements back into the registered [CustomMsg] kinds. */
object CustomMsgParser {
    private val types = HashMap<String, Class<out CustomMsg>>()

    /** Registers a kind under the type of its [TIMMessageTag]; a class without the tag is refused. */
    @JvmStatic
    fun registerMessageType(type: Class<out CustomMsg>) {
        val tag = type.getAnnotation(TIMMessageTag::class.java)
            ?: throw IllegalArgumentException(type.name + " has no @TIMMessageTag")
        types[tag.value.value] = type
    }

    /** The app message in this IM message, an [UnknowMessage] for an unregistered type, null for no custom element. */
    @JvmStatic
    fun parse(message: V2TIMMessage?): CustomMsg? {
        val data = message?.customElem?.data ?: return null
        val json = try {
            JSON.parseObject(String(data))
        } catch (e: Exception) {
            null
        } ?: return null
        val content = types[json.getString("type")]?.newInstance() ?: UnknowMessage()
        content.parse(json.getJSONObject("data") ?: JSONObject())
        return content
    }
}
