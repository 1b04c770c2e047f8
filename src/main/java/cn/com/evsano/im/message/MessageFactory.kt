package cn.com.evsano.im.message

import com.tencent.imsdk.v2.V2TIMMessage

object MessageFactory {
    /** True for a message that is not shown: no element, or a red-packet notice that concerns only other members. */
    @JvmStatic
    fun filterMssage(message: V2TIMMessage?): Boolean {
        if (message == null || message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) return true
        val content = CustomMsgParser.parse(message)
        return content is TIMNotifyOpenRedPacketMessage && content.needDel()
    }

    /**
     * The shown messages of a history page, oldest first. For the unread load only those after the head message
     * (the oldest one seen in [groupId]'s chat so far) are kept.
     */
    @JvmStatic
    fun getV2TIMMessages(messages: List<V2TIMMessage>?, isLoadUnRead: Boolean, headMessage: V2TIMMessage?,
                         groupId: String?): List<V2TIMMessage> {
        return messages.orEmpty().sortedBy { it.seq }
            .filter { !isLoadUnRead || headMessage == null || it.seq >= headMessage.seq }
            .filter { !filterMssage(it) }
    }
}
