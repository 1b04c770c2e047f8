package cn.com.evsano.chargingpile.manager

import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingpile.data.api.PEApi

/** Gets the V2G (SGC) page's user token from the server and tells the callback the page's address with it. */
class SgcH5Manager(var callback: Callback?) {
    interface Callback {
        fun onTokenReady(url: String)
        fun onError(message: String)
    }

    fun init() {
        PEApi.getSgcUserToken()
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe(SgcH5InitObserver(this))
    }
}
