package cn.com.evsano.user.app.group.net.model

/** A pinned (chat-top) conversation: its kind (USER or GROUP) and the user or group id. */
class ConversationId {
    @JvmField
    var type: String? = null

    @JvmField
    var id: String? = null
}
