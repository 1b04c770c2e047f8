package com.nio.app.br.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A bean that goes into intents and bundles as its JSON. */
abstract class BrParcelable : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))
}

/** The CREATOR of a BrParcelable bean. */
inline fun <reified T : BrParcelable> brCreator() = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), T::class.java)

    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
