package com.nio.moments.entity.est

import android.os.Parcel
import android.os.Parcelable
import cn.com.evsano.account.area.model.bean.StructAreaBean
import java.io.Serializable

/** A circle type the creator may pick. */
data class EstLabel(val id: String? = null, val name: String? = null, val icon: String? = null, var select: Boolean = false) : Serializable

/** A region a circle is limited to. */
data class EstablishLocationBean(var name: String? = null, var code: String? = null) {
    fun fromStructArea(area: StructAreaBean): EstablishLocationBean {
        name = listOfNotNull(area.province, area.city, area.district).distinct().joinToString(" ")
        code = area.districtCode ?: area.cityCode ?: area.provinceCode
        return this
    }
}

/** The rules of creating a circle, as the server gives them (HTML). */
class EstRule(val title: String?, val display: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(display)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EstRule> {
        override fun createFromParcel(parcel: Parcel) = EstRule(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<EstRule?> = arrayOfNulls(size)
    }
}
