package cn.com.evsano.data.api

/** A server call that failed: the transport error or the server's refusal. */
class ApiException(private val text: String?, cause: Throwable? = null) : Exception(text, cause) {
    fun message(): String? = text
}
