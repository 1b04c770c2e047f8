package cn.com.evsano.pinguarder.security.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.exceptions.ServiceException
import cn.com.evsano.pinguarder.GetEncryptPinResult
import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.security.PinEncryption
import cn.com.evsano.pinguarder.security.network.PinApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The PIN screens' state and their calls to the PIN server. */
class SecurityCodeViewModel : ViewModel() {
    val checkAndDownloadLd = MutableLiveData<NormalPinOperationResult?>()
    val registerLd = MutableLiveData<NormalPinOperationResult?>()
    val getEncryptedPinLd = MutableLiveData<GetEncryptPinResult?>()
    val modifyPinLd = MutableLiveData<NormalPinOperationResult?>()
    val canBackLd = MutableLiveData<Boolean>()

    /** The identity a reset proves: SMS code and ID number (null until entered). */
    var vCode: String? = null
        private set
    var idNumber: String? = null
        private set

    fun setVCode(code: String) { vCode = code }
    fun setIdNumber(number: String) { idNumber = number }

    fun onCheckAndVerifyFinish(result: NormalPinOperationResult) = checkAndDownloadLd.setValue(result)
    fun onRegisterFinish(result: NormalPinOperationResult) = registerLd.setValue(result)
    fun onModifyPinFinish(result: NormalPinOperationResult) = modifyPinLd.setValue(result)

    private val api get() = NIONetwork.getInstance().create(PinApi::class.java)

    /** True when the server accepts [pin]; a refusal (a wrong PIN: pin_error) is a ServiceException. */
    fun verifyPin(pin: String): Observable<Boolean> =
        api.verifyPin(mapOf("pin_code" to PinEncryption.hashPin(pin))).checked().map { it.data == true }

    fun setPin(pin: String): Observable<BaseModel<Void>> = api.setPin(mapOf("pin_code" to PinEncryption.hashPin(pin))).checked()

    fun resetPin(pin: String): Observable<BaseModel<Void>> = api.resetPin(mapOf("pin_code" to PinEncryption.hashPin(pin),
        "verification_code" to (vCode ?: ""), "credential_no" to (idNumber ?: ""))).checked()

    fun sendVerificationCode(captchaType: String?, captchaTicket: String?): Observable<BaseModel<Void>> =
        api.sendVerificationCode(mapOf("captcha_type" to (captchaType ?: ""), "captcha_ticket" to (captchaTicket ?: ""))).checked()

    private fun <T> Observable<BaseModel<T>>.checked(): Observable<BaseModel<T>> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap { model ->
            if (model.isSuccess) Observable.just(model)
            else Observable.error(ServiceException(Rx2Helper.toErrorCode(model), model.resultCode, model.message, model))
        }
}
