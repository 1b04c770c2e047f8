package cn.com.evsano.base.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every server reply: {"result_code": "...", "message": "...", "data": {...}}.
 * Each check reads the result code the server sent.
 */
open class BaseModel<T> {
    @SerializedName("result_code")
    var resultCode: String? = null
    var message: String? = null
    var data: T? = null
    /** The kind of error the server names beside its result code. */
    var type: String? = null
    @SerializedName("server_time")
    private var serverTimeValue: Long? = null

    /** The server's time of the reply (seconds), 0 when it sent none. */
    fun getServerTime(): Long = serverTimeValue ?: 0L

    /** The result code and message under the names the IM, group and community callers read. */
    val code: String? get() = resultCode
    val msg: String? get() = message

    val isSuccess: Boolean get() = resultCode == "success"

    fun isResourceNotFound() = resultCode == "resource_not_found"
    fun isAuthFailed() = resultCode == "auth_failed"
    fun isInvalidParam() = resultCode == "invalid_param"
    fun isRequestForbidden() = resultCode == "request_forbidden"
    fun isInternalError() = resultCode == "internal_error"
    fun isRepeatOperation() = resultCode == "repeat_operation"
    fun isFrequentOperation() = resultCode == "frequent_operation"
    fun isBlacklistedInput() = resultCode == "blacklisted_input"
    fun isRequireCaptcha() = resultCode == "require_captcha"
    fun isTemporarilyUnavailable() = resultCode == "temporarily_unavailable"
    fun isSignFailed() = resultCode == "sign_failed"
    fun isVCSendingUpperLimitReached() = resultCode == "vc_sending_upper_limit_reached"
    fun isCaptchaError() = resultCode == "captcha_error"
    fun isFrequentPinError() = resultCode == "frequent_pin_error"
    fun isNeedPinVerify() = resultCode == "need_pin_verify"
    fun isPinError() = resultCode == "pin_error"
}
