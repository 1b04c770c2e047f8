/*
 * Tracks the live state of one remote vehicle command: ids, status, fail reason, and flags for
 * timeout and PIN failure. The constructor and each later onJsonResult or onResponse call route
 * through applyResponse, which refreshes the fields and the server exception. A terminal status
 * completes the poll subject. shouldKeepPolling and shouldRetry use status, step and exception to
 * steer the polling, and errorMessage picks the user-facing text. Subclasses supply the Gson
 * response class.
 */
package com.calrario.control.action.rtresults

import android.content.Context
import android.text.TextUtils

import cn.com.evsano.base.model.BaseModel

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.calrario.R
import com.calrario.common.CommonNetResult
import com.calrario.common.CommonServerException
import com.calrario.control.action.ac.Action
import com.calrario.control.api.bean.BaseVehicleCommandResponse

import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Because init runs applyResponse, a null or incomplete first response already leaves a code -1
 * server exception in place.
 */
abstract class BaseActionRTResult(private val triggerAction: Action, response: BaseVehicleCommandResponse?) : CommonNetResult() {

    private var commandId = ""
    private var vehicleId = ""
    private var from = ""
    private var maxDuration = 0L
    private var pollTimeout = 6L
    /**
     * 当前轮询到的阶段
     */
    private var currentStep = 0
    private var status = ""
    private var failReason: String? = ""
    private var timeout = false
    private var pinFailed = false
    /**
     * Completed by terminatePoll as soon as setStatus receives a terminal status.
     */
    private var pollSubject: BehaviorSubject<Any>? = null
    private var replaySubject: BehaviorSubject<Any>? = null
    private var isFailedByReplace = false

    companion object {}

    init {
        applyResponse(response)
    }

    private fun applyResponse(response: BaseVehicleCommandResponse?) {
        // A response without commandId or vehicleId keeps the earlier ids, while a missing status
        // or failReason becomes an empty string.
        commandId = (response?.commandId ?: if (TextUtils.isEmpty(commandId)) "" else commandId)
        vehicleId = response?.vehicleId ?: vehicleId
        // Goes through setStatus rather than assigning directly, so a terminal status also ends
        // polling.
        setStatus(response?.status ?: "")
        failReason = response?.failReason ?: ""

        // A null response, or one leaving the command id or status empty, records a code -1
        // exception. A complete response sets the exception to null, which also clears one set
        // earlier by setServerError.
        val e = if (response == null || TextUtils.isEmpty(commandId) || TextUtils.isEmpty(status)) {
            CommonServerException(-1, "", "", null)
        } else null
        serverException = e
        // Step 1 is entered once a response reports running, and nothing here resets it to 0.
        if (response?.isRunning() == true) {
            currentStep = 1
        }
    }

    /**
     * True when the status counts as terminal, which alone makes shouldRetry true.
     */
    private fun isRetryable(): Boolean {
        return BaseVehicleCommandResponse.isTerminal(status)
    }

    /**
     * With a server exception present, the text is chosen in this order: timeout, then command not
     * reaching TSP, then the exception's display message, then a fixed text for internal_error,
     * else empty.
     */
    open fun errorMessage(context: Context): String {
        val msg = serverException?.let {
            val msgJudge = when {
                timeout -> {
                    context.getString(R.string.common_timeout)
                }
                isCommandNotReachTsp() -> {
                    context.getString(R.string.vehicle_command_not_reach_tsp)
                }
                !TextUtils.isEmpty(it.displayMessage) -> {
                    it.displayMessage
                }
                it.errorType == "internal_error" -> {
                    "内部错误，请稍后再试"
                }
                else -> {
                    ""
                }
            }
            msgJudge
        }
        // An exception that yields an empty text still returns "", not failReason. Without an
        // exception, a non-empty failReason is returned, otherwise "".
        return msg ?: (if (failReason.isNullOrEmpty()) null else failReason) ?: ""
    }

    fun setServerError(code: Int, message: String?, type: String?, model: BaseModel<*>?) {
        serverException = CommonServerException(code, message, type, model)
    }

    fun setServerErrorForVehicle(code: Int, message: String?, type: String?, model: BaseModel<*>?, vehicleId: String) {
        serverException = CommonServerException(code, message, type, model)
        this.vehicleId = vehicleId
    }

    fun setMaxDuration(duration: Long) {
        maxDuration = duration
    }

    /**
     * Uses a fresh Gson to parse into the subclass's response class. A null parse result is only
     * logged and leaves all state unchanged.
     */
    open fun onJsonResult(json: JsonElement) {
        val response = Gson().fromJson(json, getResponseClass()) as BaseVehicleCommandResponse?

        if (response == null) {
            Timber.d("CommandPollHelper pollCommand response null")
            return
        }

        onResponse(response)
    }

    /**
     * Subclasses overriding this must call super so that applyResponse still runs.
     */
    open fun onResponse(response: BaseVehicleCommandResponse?) {
        applyResponse(response)
    }

    fun setPollSubject(subject: BehaviorSubject<Any>?) {
        pollSubject = subject
    }

    fun setFrom(value: String) {
        from = value
    }

    fun setTimeout(value: Boolean) {
        timeout = value
    }

    /**
     * Null means there is no status message. The TSP text takes precedence over the timeout text,
     * and PIN failure or an error status gives an empty string.
     */
    protected fun getStatusMessage(context: Context): String? {
        if (isCommandNotReachTsp()) {
            return context.getString(R.string.vehicle_command_not_reach_tsp)
        }
        if (timeout) {
            return context.getString(R.string.common_timeout)
        }
        return if (pinFailed || isInError()) {
            ""
        } else null
    }

    fun setPollTimeout(value: Long) {
        pollTimeout = value
    }

    fun setReplaySubject(subject: BehaviorSubject<Any>?) {
        replaySubject = subject
    }

    fun setStatus(value: String) {
        status = value

        if (BaseVehicleCommandResponse.isTerminal(status)) {
            terminatePoll()
        }
    }

    fun setPinFailed(value: Boolean) {
        pinFailed = value
    }

    open fun isInProgress(): Boolean {
        return BaseVehicleCommandResponse.isInProgress(status)
    }

    open fun isCompleted(): Boolean {
        return BaseVehicleCommandResponse.isCompleted(status)
    }

    protected abstract fun getResponseClass(): Class<out BaseVehicleCommandResponse>

    fun getCommandId(): String {
        return this.commandId
    }

    fun getVehicleId(): String {
        return this.vehicleId
    }

    fun getFrom(): String {
        return this.from
    }

    fun getMaxDuration(): Long {
        return this.maxDuration
    }

    fun getPollTimeout(): Long {
        return this.pollTimeout
    }

    fun getTriggerAction(): Action {
        return this.triggerAction
    }

    fun isTimeout(): Boolean {
        return this.timeout
    }

    fun getPollSubject(): BehaviorSubject<Any>? {
        return this.pollSubject
    }

    fun getReplaySubject(): BehaviorSubject<Any>? {
        return this.replaySubject
    }

    fun terminatePoll() {
        // stackTrace[1] logs the frame that called terminatePoll. With no subject set, only the
        // log runs.
        Timber.d(" CommandPollHelper terminalPoll $commandId ${Throwable().stackTrace[1]} hash ${pollSubject?.hashCode()}")
        pollSubject?.onComplete()
    }

    fun isInError() = BaseVehicleCommandResponse.isInError(status)

    /**
     * Timeout or PIN failure always keeps polling. In step 0, polling continues while any server
     * exception exists. In step 1, it continues while the status is pending or the exception's
     * code is not -1. For example, step 1 with a -1 exception and a non-pending status returns
     * false.
     */
    fun shouldKeepPolling(): Boolean {
        return when {
            timeout || pinFailed -> true
            currentStep == 0 -> (serverException != null)
            currentStep == 1 -> BaseVehicleCommandResponse.isPending(status) || (serverException != null && serverException?.code != -1)
            else -> false
        }
    }

    /**
     * The code -1 exception recorded for an incomplete response does not by itself cause a retry,
     * but any other server exception does.
     */
    fun shouldRetry(): Boolean {
        return isRetryable() || timeout || isFailedByReplace ||
                (serverException != null && serverException?.code != -1)
    }

    /**
     * Compares the same fields that hashCode mixes, leaving out pollTimeout and both subjects.
     * These fields change as responses arrive, so equality and hash move with polling.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseActionRTResult) return false
        if (!super.equals(other)) return false

        if (commandId != other.commandId) return false
        if (vehicleId != other.vehicleId) return false
        if (from != other.from) return false
        if (maxDuration != other.maxDuration) return false
        if (triggerAction != other.triggerAction) return false
        if (currentStep != other.currentStep) return false
        if (status != other.status) return false
        if (failReason != other.failReason) return false
        if (timeout != other.timeout) return false
        if (pinFailed != other.pinFailed) return false
        if (isFailedByReplace != other.isFailedByReplace) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + commandId.hashCode()
        result = 31 * result + vehicleId.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + maxDuration.hashCode()
        result = 31 * result + triggerAction.hashCode()
        result = 31 * result + currentStep
        result = 31 * result + status.hashCode()
        result = 31 * result + (failReason?.hashCode() ?: 0)
        result = 31 * result + timeout.hashCode()
        result = 31 * result + pinFailed.hashCode()
        result = 31 * result + isFailedByReplace.hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseActionRTResult(" +
                "commandId='$commandId', " +
                "vehicleId='$vehicleId', " +
                "from='$from', " +
                "maxDuration=$maxDuration, " +
                "triggerAction=$triggerAction, " +
                "currentStep=$currentStep, " +
                "status='$status', " +
                "failReason=$failReason, " +
                "isTimeout=$timeout, " +
                "isPinFailed=$pinFailed, " +
                "isFailedByReplace=$isFailedByReplace)"
    }
}
