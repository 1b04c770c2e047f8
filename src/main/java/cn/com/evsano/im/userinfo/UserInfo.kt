package cn.com.evsano.im.userinfo

/** One IM user as the chat shows them; a group may give them an alias. */
class UserInfo {
    var accountId: String? = null
    var name: String? = null
    var imId: String? = null
    var avatarUrl: String? = null
    var medalPath: String? = null
    var isNioAuthorized = false
    private val groupAliases = HashMap<String, String>()

    fun setGroupAlias(groupId: String, alias: String?) {
        if (alias.isNullOrEmpty()) groupAliases.remove(groupId) else groupAliases[groupId] = alias
    }

    /** The user's alias in this group, null without one. */
    fun getGroupAlias(groupId: String?): String? = groupAliases[groupId]
}
