package cn.com.evsano.chargingmap.service.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.checkversion.MapVersionRequestBuilder
import cn.com.evsano.chargingmap.checkversion.VersionDescModel
import cn.com.evsano.chargingmap.service.model.AddressData
import cn.com.evsano.chargingmap.service.repository.api.ChargingPileApi
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.data.api.NIONetwork
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Server calls shared by the map screens: services, addresses, the module version gate. */
class CommonRepository {
    private val api by lazy(ChargingPileApiProvider(this)::invoke)

    fun <T> create(service: Class<T>): T = NIONetwork.getInstance().create(service)

    /** The address of a point; nothing is posted when the server fails. */
    fun getAddress(latitude: Double, longitude: Double): LiveData<AddressData> {
        val liveData = MutableLiveData<AddressData>()
        api.getAddress(latitude, longitude)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe(Consumer { liveData.value = it }, LogError)
        return liveData
    }

    /**
     * Asks the server whether this client may run the module (the same check as MapVersionManager's). The server
     * answers with the text of the update dialog when it may not; with no data when it may (then nothing is posted).
     */
    fun checkCurrentVersion(module: String): LiveData<VersionDescModel> {
        val liveData = MutableLiveData<VersionDescModel>()
        PEApi.checkMapVersion(MapVersionRequestBuilder().buildParams(module))
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe(Consumer { liveData.value = it }, LogError)
        return liveData
    }

    private object LogError : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.w(t, "request failed")
        }
    }
}
