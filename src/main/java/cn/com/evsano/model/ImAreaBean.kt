package cn.com.evsano.model

import com.google.gson.annotations.SerializedName

/** An area an IM group may belong to. */
class ImAreaBean(@SerializedName("zone_code") var zoneCode: String? = null, var title: String? = null)
