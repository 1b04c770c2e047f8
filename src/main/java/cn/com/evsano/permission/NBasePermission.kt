package cn.com.evsano.permission

/** The answer of a permission request through [NPermissions]. */
object NBasePermission {
    const val SUCCESS = 0
    const val DENIED = -1

    fun interface Callback {
        /** [code] SUCCESS when every permission is granted, else DENIED with the ones denied. */
        fun onResult(code: Int, msg: String?, deniedPermissions: List<String>)
    }
}
