package cn.com.evsano.user.app.group.net.model

/** A group of the user as the group service lists it, with its IM conversation id. */
class Group {
    @JvmField
    var id: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var conversationID: String? = null
}
