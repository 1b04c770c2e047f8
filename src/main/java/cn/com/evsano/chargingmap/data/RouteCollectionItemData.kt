package cn.com.evsano.chargingmap.data

import cn.com.evsano.common.base.storage.BaseData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A route the user has collected: from a start to an end place. */
class RouteCollectionItemData : BaseData, Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("start_name")
    var startName: String? = null

    @SerializedName("end_name")
    var endName: String? = null

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 911
    }
}
