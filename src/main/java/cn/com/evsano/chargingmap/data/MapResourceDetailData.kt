/*
 * Holds what a map resource's detail view shows: the card summary, station description,
 * activities, favourite state, ratings, directions, contributors and power-swap charts and
 * statistics. Every field is mutable. Lists start empty and the other fields start null or false,
 * so readers must handle parts that were never filled.
 */
package cn.com.evsano.chargingmap.data

import cn.com.evsano.chargingpile.data.api.SimpleMapCardData
import cn.com.evsano.chargingpile.data.model.ChargingPileActivityModel
import cn.com.evsano.chargingpile.data.model.ChargingPileDescModel
import cn.com.evsano.chargingpile.data.model.Contributor
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.chargingpile.data.model.PowerSwapInfoDetail

class MapResourceDetailData : IMapCardData {
    var simpleMapCardData: SimpleMapCardData? = null
    var chargerStation: ChargingPileDescModel? = null
    var activities: ArrayList<ChargingPileActivityModel> = ArrayList()
    /**
     * false:未收藏，true:已收藏
     */
    var isCollected = false
    var resourceCommentData: ResourceCommentData? = null
    var resourceLocationData: ResourceLocationData? = null
    var contributorList: List<Contributor>? = null
    /**
     * Hourly chart points; this list and the last-week list below start empty, never null.
     */
    var hourChartList: ArrayList<PowerSwapInfo.ChartData> = ArrayList()
    var lastWeekChartList: ArrayList<PowerSwapInfo.ChartData> = ArrayList()
    var dailyUsageStatisticList: List<PowerSwapInfo.DailyUsageStatistic> = emptyList()
    var swapDetail: PowerSwapInfoDetail? = null

    /** The way to the resource: address, guide text and photos (previews with their originals). */
    class ResourceLocationData {
        var address: String? = null
        var guide: String? = null
        var previewImage: List<String>? = null
        var originalImage: List<String>? = null
    }

    /** How users rate the resource. */
    class ResourceCommentData {
        /**
         * Null means there is no score yet, while commentCount starts at zero.
         */
        var score: Double? = null
        var commentCount: Int = 0
        var comments: List<String>? = null
    }
}
