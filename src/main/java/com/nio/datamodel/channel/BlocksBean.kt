package com.nio.datamodel.channel

import com.google.gson.annotations.SerializedName

/** A feed block (a post or an activity) with its detail. */
class BlocksBean {
    @JvmField
    var id: String? = null

    @JvmField
    var detail: DetailBean? = null

    private var instruction: String? = null

    fun getInstruction(): String? = instruction
}

/** A post's or an activity's content, place, date, publisher and marked ranges. */
class DetailBean {
    @JvmField
    var content: String? = null

    @JvmField
    var address: String? = null

    @JvmField
    var publisher: ProfileBean? = null

    @SerializedName("show_date")
    private var showDate: String? = null
    private var annotatios: List<Annotatios>? = null

    fun getShowDate(): String? = showDate

    fun getAnnotatios(): List<Annotatios>? = annotatios
}
