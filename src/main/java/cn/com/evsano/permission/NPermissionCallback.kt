package cn.com.evsano.permission

/** The answer to a permission request: a() all were granted, b() some were denied. */
interface NPermissionCallback {
    fun a()

    fun b()
}
