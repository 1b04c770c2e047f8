package cn.com.evsano.im.presentation.model

import cn.com.evsano.im.message.CustomMsgParser
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSoundElem

/** A message as the chat shows it: the IM message and its content (text, app message or media element). */
class UIMessage private constructor(val message: V2TIMMessage, @get:JvmName("contentAny") val content: Any) {
    val isSelf: Boolean get() = message.isSelf

    @Suppress("UNCHECKED_CAST")
    fun <T> getContent(): T = content as T

    fun getSound(): V2TIMSoundElem? = message.soundElem

    /** The text a list shows for the message. */
    val summary: String get() = Conversation.summary(message)

    companion object {
        /** Null for a message without anything to show. */
        @JvmStatic
        fun obtain(message: V2TIMMessage?): UIMessage? {
            if (message == null) return null
            val content: Any = message.textElem?.text ?: CustomMsgParser.parse(message) ?: message.videoElem
                ?: message.soundElem
                ?: message.imageElem ?: message.mergerElem ?: return null
            return UIMessage(message, content)
        }
    }
}
