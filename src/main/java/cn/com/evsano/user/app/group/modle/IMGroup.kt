package cn.com.evsano.user.app.group.modle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An IM group: its id and name. */
class IMGroup() : Parcelable {
    @SerializedName("group_id")
    var groupId: String? = null

    var name: String? = null

    private constructor(parcel: Parcel) : this() {
        groupId = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IMGroup> {
            override fun createFromParcel(parcel: Parcel) = IMGroup(parcel)
            override fun newArray(size: Int) = arrayOfNulls<IMGroup>(size)
        }
    }
}
