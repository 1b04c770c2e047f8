package com.nio.pe.oss.mypowerhome.library.model

/** One row of a repair-order section: a title, its value and an optional detail line. */
class SpotMainItemInfo(val title: String?, val value: String?) {
    var detail: String? = null
}
