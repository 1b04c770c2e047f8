package com.nio.search.model

import com.google.gson.annotations.SerializedName
import com.nio.datamodel.channel.Annotatios

/** One community search result: its kind, id and the detail that the row shows. */
class SearchResultData(val type: String? = null, val id: String? = null, val detail: Detail? = null) {
    /** The row's texts, cover and link, with the ranges of the title and summary that matched. */
    class Detail(
        val title: String? = null,
        val summary: String? = null,
        val cover: String? = null,
        val link: String? = null,
        @SerializedName("high_light") val highLight: HighLight? = null,
        @SerializedName("no_under_line") val noUnderLine: Boolean = false,
        val playable: Boolean = false
    )

    class HighLight(val title: List<Annotatios>? = null, val summary: List<Annotatios>? = null)
}
