package cn.com.evsano.chargingmap

import cn.com.evsano.data.api.exceptions.ServiceException

/**
 * The state of one request for a screen: loading, success with its data, success with nothing, or an error.
 */
sealed class Result<out T>(val status: Status) {
    enum class Status { SUCCESS, ERROR, EMPTY, LOADING }

    open val data: T? get() = null

    data class Success<out T>(override val data: T) : Result<T>(Status.SUCCESS)
    data class Error<out T>(val exception: Exception) : Result<T>(Status.ERROR)
    object Empty : Result<Nothing>(Status.EMPTY)
    object Loading : Result<Nothing>(Status.LOADING)

    companion object {
        const val UNKNOWN_ERROR = -1
        const val DEFAULT_ERROR = -4

        /** A failure without a server reply (network, parsing). */
        @JvmStatic
        fun <T> unknownError(): Result<T> = Error(ServiceException(UNKNOWN_ERROR, null, "网络异常，请稍后重试", null))

        /** A failure whose cause is not told to the user. */
        @JvmStatic
        fun <T> defaultError(): Result<T> = Error(ServiceException(DEFAULT_ERROR, null, "加载失败，请稍后重试", null))
    }
}
