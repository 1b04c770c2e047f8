package cn.com.evsano.im.presentation.model

import cn.com.evsano.im.message.CustomMsgParser
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage

/** One row of the conversation list: a chat with a user or a group, as the IM SDK keeps it. */
open class Conversation(val conversation: V2TIMConversation?) {
    open val identify: String? get() = conversation?.conversationID

    /** The user id (single chat) or group id (group chat) that the chat screen opens. */
    open val targetId: String? get() = conversation?.userID ?: conversation?.groupID

    open val type: Int get() = conversation?.type ?: 0

    open val name: String? get() = conversation?.showName

    open val unreadNum: Int get() = conversation?.unreadCount ?: 0

    open val lastMessageTime: Long get() = conversation?.lastMessage?.timestamp ?: 0

    open val lastMessageSummary: String get() = summary(conversation?.lastMessage)

    companion object {
        /** The text a list shows for a message: its text, or the summary of the app message it carries. */
        @JvmStatic
        fun summary(message: V2TIMMessage?): String {
            if (message == null) return ""
            message.textElem?.let { return it.text.orEmpty() }
            message.mergerElem?.let { return "[聊天记录] " + it.title.orEmpty() }
            return CustomMsgParser.parse(message)?.getSummary().orEmpty()
        }
    }
}
