package cn.com.evsano.chargingpile.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.view.MarkerManager
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.common.base.adapter.BaseRecyclerAdapter
import cn.com.evsano.map.R
import io.reactivex.disposables.Disposable

/** The user's collected resources, one row each. */
class ResourceCollectionAdapter(context: Context, listener: ResourceCollectionHolder.OnItemClickListener) :
    BaseRecyclerAdapter<ItemData<MarkerManager.MarkerData>>(context) {
    init {
        addHolder(ResourceCollectionHolder(context, R.layout.charging_pile_resource_collection_item, listener))
    }

    fun setResources(resources: List<MarkerManager.MarkerData>) =
        setData(resources.map { ItemData(it, R.layout.charging_pile_resource_collection_item) })

    /** Loads the collected resources: (loaded, resources), (false, empty) when the call failed. */
    class ResourceCollectionViewModel : ViewModel() {
        private var disposable: Disposable? = null

        val resources: LiveData<kotlin.Pair<Boolean, List<MarkerManager.MarkerData>>> by lazy {
            MutableLiveData<kotlin.Pair<Boolean, List<MarkerManager.MarkerData>>>().also { data ->
                PEApi.getCollectedResources()
                    .compose(Rx2Helper.ioMain())
                    .compose(Rx2Helper.filterResult())
                    .subscribe({ data.value = kotlin.Pair(true, it) }, { data.value = kotlin.Pair(false, emptyList()) })
                    .also { disposable = it }
            }
        }

        override fun onCleared() {
            disposable?.dispose()
            super.onCleared()
        }
    }
}
