package com.nio.moments.entity.disc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A discover category; its children are the second-level tags. */
class DiscTag(
    @SerializedName("id") private val id: String?,
    @SerializedName(DiscInfo.name) private val name: String?,
    @SerializedName("children") private val children: ArrayList<DiscTag>?
) : Parcelable {
    fun getId(): String? = id

    fun getName(): String? = name

    fun getChildren(): ArrayList<DiscTag>? = children

    override fun equals(other: Any?): Boolean = other is DiscTag && other.id == id && other.name == name

    override fun hashCode(): Int = (id ?: name).hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeTypedList(children)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiscTag> {
        override fun createFromParcel(parcel: Parcel): DiscTag =
            DiscTag(parcel.readString(), parcel.readString(), parcel.createTypedArrayList(DiscTag))

        override fun newArray(size: Int): Array<DiscTag?> = arrayOfNulls(size)
    }
}
