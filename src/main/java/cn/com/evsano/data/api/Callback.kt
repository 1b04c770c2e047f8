package cn.com.evsano.data.api

/** The result of one server call. */
interface Callback<T> {
    fun onSuccess(t: T)

    fun onFailure(e: ApiException)
}
