package cn.com.evsano.account.area.model.bean

import com.google.gson.annotations.SerializedName

/** A picked region: province, city and district with their zone codes. */
class StructAreaBean(
    val province: String? = null,
    @SerializedName("province_code") val provinceCode: String? = null,
    val city: String? = null,
    @SerializedName("city_code") val cityCode: String? = null,
    val district: String? = null,
    @SerializedName("district_code") val districtCode: String? = null
)
