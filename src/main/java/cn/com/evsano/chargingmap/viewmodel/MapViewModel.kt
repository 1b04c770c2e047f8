package cn.com.evsano.chargingmap.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.AroundAndRecommendData
import cn.com.evsano.chargingmap.service.model.RecommendResource
import cn.com.evsano.chargingmap.service.repository.api.ChargingPileApi
import cn.com.evsano.chargingmap.view.MarkerManager.MarkerData
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.exceptions.ServiceException
import cn.com.evsano.data.api.rx2.Rx2Helper
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/** The map screen's state: sort, loading flag, the resources around a point, favourites, parking locks. */
class MapViewModel : ViewModel() {
    private val api by lazy { NIONetwork.getInstance().create(MapApi::class.java) }
    private val mapApi by lazy { NIONetwork.getInstance().create(ChargingPileApi::class.java) }
    private val disposables = CompositeDisposable()

    val sortLiveData = MutableLiveData(SORT_DEFAULT)
    val sortOpened = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val markers = MutableLiveData<List<MarkerData>>()
    val recommends = MutableLiveData<List<MarkerData>>()
    val recommendResources = MutableLiveData<List<RecommendResource>>()
    /** The filter chosen on the filter screen, sent with each resource request. */
    var filter: HashMap<String, String> = HashMap()
    /** Ids of the resources the user has collected (as far as this screen has seen). */
    val collectedIds = mutableSetOf<String>()

    private fun <T> call(source: Observable<BaseModel<T>>, onResult: (Result<T>) -> Unit) {
        disposables.add(source.compose(Rx2Helper.ioMain()).subscribe({ model ->
            val data = model.data
            onResult(
                when {
                    !model.isSuccess -> Result.Error(ServiceException(cn.com.evsano.base.Rx2Helper.toErrorCode(model), model.resultCode, model.message ?: "加载失败，请稍后重试", model))
                    data == null -> Result.Empty
                    else -> Result.Success(data)
                }
            )
        }, { onResult(Result.unknownError()) }))
    }

    private fun params(center: LatLng): Map<String, String> = HashMap(filter).apply {
        put("latitude", center.latitude.toString())
        put("longitude", center.longitude.toString())
        put("sort", sortLiveData.value ?: SORT_DEFAULT)
    }

    /** Loads the resources around the point into markers/recommends; the loading flag is up meanwhile. */
    fun loadResources(center: LatLng) {
        loading.value = true
        call(mapApi.getAroundAndRecommendResource(params(center))) { result ->
            loading.value = false
            result.data?.let { apply(it) }
        }
    }

    private fun apply(data: AroundAndRecommendData) {
        val recommended = data.recommends.orEmpty().onEach { it.isRecommend = true }
        // a resource listed among both keeps one marker, the recommended one
        val recommendedIds = recommended.mapNotNull { it.getPower()?.getId() }.toSet()
        val arounds = data.arounds.orEmpty().filter { it.getPower()?.getId() !in recommendedIds }.onEach { it.isRecommend = false }
        recommends.value = recommended
        recommendResources.value = data.recommendResources.orEmpty()
        markers.value = arounds + recommended
    }

    /** Asks for the resources recommended near a chosen place; true once they are in markers/recommends. */
    fun recommend(place: LatLng): LiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        call(mapApi.getAroundAndRecommendResource(params(place) + ("scene" to "poi"))) { result ->
            val data = result.data
            if (data != null && !data.recommends.isNullOrEmpty()) {
                apply(data)
                success.value = true
            } else {
                success.value = false
            }
        }
        return success
    }

    /** Collects the resource, or un-collects a collected one; emits true when it was deleted, false when added. */
    fun toggleCollected(id: String, type: String): LiveData<Boolean> {
        val delete = id in collectedIds
        val changed = MutableLiveData<Boolean>()
        val body = mapOf("id" to id, "type" to type, "action" to if (delete) "delete" else "add")
        disposables.add(api.setCollected(body).compose(Rx2Helper.ioMain()).subscribe({ model ->
            if (model.isSuccess) {
                if (delete) collectedIds.remove(id) else collectedIds.add(id)
                changed.value = delete
            }
        }, { }))
        return changed
    }

    fun fetchParkingLock(spotId: String): LiveData<Result<MapApi.ParkingLock>> =
        MutableLiveData<Result<MapApi.ParkingLock>>().also { live -> call(api.getParkingLock(spotId)) { live.value = it } }

    fun scanPile(code: String): LiveData<Result<MapApi.PileScan>> =
        MutableLiveData<Result<MapApi.PileScan>>().also { live -> call(api.scanPile(code)) { live.value = it } }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val SORT_DEFAULT = "default"
        const val SORT_DISTANCE = "distance"
        const val SORT_PRICE = "price"
    }
}
