package cn.com.evsano.user.app.group.modle

/** A chat group as the chat screen shows it. */
class IMGroupInfo {
    var groupId: String? = null
    var name: String? = null
}
