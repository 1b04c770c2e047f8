package cn.com.evsano.account.common.data

/** The signed-in user as the account keeps it. */
class NioUserInfo(val userId: String?) {
    var name: String? = null
    var headImageUrl: String? = null
    var medalImg: String? = null
    var medal: Medal? = null
}
