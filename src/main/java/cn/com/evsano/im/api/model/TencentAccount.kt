package cn.com.evsano.im.api.model

/** The IM account the server gives the signed-in app user: the IM id, the IM user id and its sig. */
class TencentAccount {
    @JvmField
    var user: User? = null

    class User {
        @JvmField
        var im_id: String? = null
        @JvmField
        var im_userId: String? = null
        @JvmField
        var im_sig: String? = null
    }
}
