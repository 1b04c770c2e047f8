package cn.com.evsano.data.api.exceptions

import cn.com.evsano.base.model.BaseModel

/**
 * A reply the server gave but refused: the app's error code, the server's result code and message, and the reply.
 */
class ServiceException(
    val code: Int,
    val errorCode: String?,
    val errorMessage: String?,
    val baseModel: BaseModel<*>?
) : Exception(errorMessage) {
    /** The message the server sent, to show as it is. */
    val serviceMessage: String? get() = errorMessage

    /** The server's result code and message under the names the one-key power callers read. */
    val resultCode: String? get() = errorCode
    val displayMessage: String? get() = errorMessage
    /** The server's message under the name the voucher code reads. */
    val errorMsg: String? = errorMessage
}
