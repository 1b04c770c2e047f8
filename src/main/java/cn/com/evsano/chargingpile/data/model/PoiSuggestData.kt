package cn.com.evsano.chargingpile.data.model

import cn.com.evsano.base.model.BaseModel
import com.google.gson.annotations.SerializedName

/** The POI suggest reply: suggestions while typing and results of the search. */
class PoiSuggestData : BaseModel<PoiSuggestData.Items>() {
    class Items {
        @SerializedName("pre_suggest_items")
        var preSuggestItems: List<PoiSearchItemData?>? = null
        @SerializedName("search_items")
        var searchItems: List<PoiSearchItemData?>? = null
    }
}
