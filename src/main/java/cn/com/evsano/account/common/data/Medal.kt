package cn.com.evsano.account.common.data

/** The user's medal: whether the owner is a verified car owner. */
class Medal {
    @JvmField
    var is_nio_authorized: Boolean = false
}
