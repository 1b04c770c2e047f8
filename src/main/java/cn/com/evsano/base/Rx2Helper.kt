/*
 * Gathers the app's Rx helpers: a mapping from a response model's error checks to negative error
 * codes, plus typed accessors for shared stream transformers and a predicate, some delegating to
 * the data layer's helper of the same name.
 */
package cn.com.evsano.base

import cn.com.evsano.base.model.BaseModel
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Predicate

object Rx2Helper {

    /**
     * Checks run in the order written and the first match wins, so a model matching several checks
     * gets the earlier code; one matching none gets -4.
     */
    internal fun toErrorCode(model: BaseModel<*>) = when {
        model.isResourceNotFound() -> -5
        model.isAuthFailed() -> -6
        model.isInvalidParam() -> -8
        model.isRequestForbidden() -> -7
        model.isInternalError() -> -9
        model.isRepeatOperation() -> -12
        model.isFrequentOperation() -> -13
        model.isBlacklistedInput() -> -11
        model.isRequireCaptcha() -> -14
        model.isTemporarilyUnavailable() -> -15
        model.isSignFailed() -> -16
        model.isVCSendingUpperLimitReached() -> -17
        model.isCaptchaError() -> -18
        model.isFrequentPinError() -> -20
        model.isNeedPinVerify() -> -19
        model.isPinError() -> -21
        else -> -4
    }

    @JvmStatic
    fun <T> ioMain(): ObservableTransformer<T, T> = cn.com.evsano.data.api.rx2.Rx2Helper.ioMain()

    @JvmStatic
    fun <T> filterResult(): ObservableTransformer<BaseModel<T>, T> = FilterResultTransformer as ObservableTransformer<BaseModel<T>, T>

    @JvmStatic
    fun <T> filterModel(): ObservableTransformer<BaseModel<T>, BaseModel<T>> = FilterModelTransformer as ObservableTransformer<BaseModel<T>, BaseModel<T>>

    @JvmStatic
    fun <T> jsonPrettyPrinting(): Predicate<T> = cn.com.evsano.data.api.rx2.Rx2Helper.jsonPrettyPrinting()
}
