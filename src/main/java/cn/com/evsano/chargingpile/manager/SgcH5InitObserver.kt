/*
 * Takes an SGC user token from an Rx stream and stores its token, expiry time and URL in the
 * shared SgcH5TokenManager singleton, clearing its refresh flag. It then passes that singleton's
 * current URL to the SgcH5Manager callback.
 */
package cn.com.evsano.chargingpile.manager

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingpile.data.model.SgcUserToken
import cn.com.evsano.chargingpile.utils.SgcH5TokenManager
import cn.com.evsano.data.api.rx2.ConsumerObserver
import io.reactivex.disposables.Disposable

class SgcH5InitObserver(private val manager: SgcH5Manager) :
    ConsumerObserver<SgcUserToken>() {

    fun handleToken(token: SgcUserToken) {
        SgcH5TokenManager.instance.userToken = token.userToken
        SgcH5TokenManager.instance
            .userTokenAvailableTime = token.userTokenAvailableTime
        SgcH5TokenManager.instance.needRefresh = false
        SgcH5TokenManager.instance.url = token.url
        // Runs last, so currentUrl() is read after the new values are stored, and it does nothing
        // if callback is null.
        this.manager.callback?.onTokenReady(SgcH5TokenManager.instance.currentUrl())
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onError(code: Int, error: String?, message: String?, model: BaseModel<*>?) {
        // A null message forwards nothing to the callback.
        if (message != null) {
            this.manager.callback?.onError(message)
        }
    }

    override fun onNext(t: SgcUserToken) {
        handleToken(t)
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
    }
}
