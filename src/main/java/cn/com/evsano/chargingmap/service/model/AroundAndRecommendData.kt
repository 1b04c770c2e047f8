package cn.com.evsano.chargingmap.service.model

import cn.com.evsano.chargingmap.view.MarkerManager.MarkerData
import com.google.gson.annotations.SerializedName

/** The resources around a point, and those the server recommends there. */
class AroundAndRecommendData {
    @SerializedName("arounds")
    var arounds: List<MarkerData>? = null
    @SerializedName("recommends")
    var recommends: List<MarkerData>? = null
    /** The recommended resources as the recommend list shows them. */
    @SerializedName("recommend_resources")
    var recommendResources: List<RecommendResource>? = null
}
