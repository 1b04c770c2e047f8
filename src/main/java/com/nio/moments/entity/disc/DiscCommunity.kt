/*
 * Gson-mapped, parcelable model of a community entry, with a few getters that return fields under
 * other names. Parcel support is written by hand: writeToParcel emits fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Each nullable Int, Long, Boolean
 * and each nullable list is preceded by a 1/0 presence int. A field added, removed or moved in one
 * method must be changed the same way in the other, or every later read is shifted onto the wrong
 * bytes.
 */
package com.nio.moments.entity.disc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.nio.datamodel.channel.NioHouseItemDetailBean

import java.util.ArrayList

/**
 *  desc   : 动态频道->推荐->社区
 */
data class DiscCommunity constructor(
    @SerializedName(DiscInfo.recm_reason)
    val recommendReason: String?,
    @SerializedName(DiscCommunityInfo.banner)
    val banner: String?,
    @SerializedName(DiscCommunityInfo.avatar)
    val avatar: String?,
    @SerializedName(DiscCommunityInfo.comm_id)
    val commId: String?,
    @SerializedName(DiscCommunityInfo.member_count)
    val memberCount: Int?,
    @SerializedName(DiscCommunityInfo.owner_id)
    val ownerId: String?,
    @SerializedName(DiscCommunityInfo.owner_id_str)
    val ownerIdStr: String?,
    @SerializedName(DiscCommunityInfo.owner_nickname)
    val ownerNickname: String?,
    @SerializedName(DiscCommunityInfo.detail)
    val detail: String?,
    @SerializedName(DiscInfo.name)
    val name: String?,
    @SerializedName(DiscCommunityInfo.slogan)
    val slogan: String?,
    @SerializedName(DiscCommunityInfo.created_time)
    val createdTime: Long?,
    @SerializedName(DiscInfo.recm_tags)
    val recmTags: MutableList<String>?,
    @SerializedName(DiscCommunityInfo.city_list)
    val city_list: ArrayList<NioHouseItemDetailBean.LocationBean>?,
    @SerializedName(DiscInfo.hot_tags)
    val hot_tags: ArrayList<DiscTag>?,
    @SerializedName(DiscCommunityInfo.is_join)
    val isJoined: Boolean?
) : Parcelable {
    /**
     * These accessors return commId, avatar, memberCount and hot_tags unchanged, with no defaults
     * applied to null.
     */
    fun getId(): String? = commId

    fun getImage(): String? = avatar

    fun getGroupNumber(): Int? = memberCount

    fun getTags(): ArrayList<DiscTag>? = hot_tags

    companion object CREATOR : Parcelable.Creator<DiscCommunity> {
        /**
         * Strings and recmTags carry their own null marker inside Parcel, so only the Int, Long,
         * Boolean and two ArrayList fields read a flag int first.
         */
        override fun createFromParcel(parcel: Parcel): DiscCommunity {
            // Nullable values are preceded by a presence flag (0 = null)
            return DiscCommunity(
                recommendReason = parcel.readString(),
                banner = parcel.readString(),
                avatar = parcel.readString(),
                commId = parcel.readString(),
                memberCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                ownerId = parcel.readString(),
                ownerIdStr = parcel.readString(),
                ownerNickname = parcel.readString(),
                detail = parcel.readString(),
                name = parcel.readString(),
                slogan = parcel.readString(),
                createdTime = if (parcel.readInt() != 0) parcel.readLong() else null,
                recmTags = parcel.createStringArrayList(),
                city_list = if (parcel.readInt() != 0) {
                    // The size is counted down to zero; a list [a, b] arrives as flag 1, size 2,
                    // then two serialized elements, and an empty list as 1, 0 with no elements.
                    var size = parcel.readInt()
                    ArrayList<NioHouseItemDetailBean.LocationBean>(size).apply {
                        while (size != 0) {
                            // Elements were stored with writeSerializable, so each one is rebuilt
                            // by Java serialization and then cast to LocationBean.
                            add(parcel.readSerializable() as NioHouseItemDetailBean.LocationBean)
                            size--
                        }
                    }
                } else {
                    null
                },
                hot_tags = if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    ArrayList<DiscTag>(size).apply {
                        while (size != 0) {
                            // DiscTag reads its own fields inline, so it consumes exactly what its
                            // writeToParcel wrote in the loop below.
                            add(DiscTag.CREATOR.createFromParcel(parcel))
                            size--
                        }
                    }
                } else {
                    null
                },
                isJoined = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<DiscCommunity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * With a null dest the safe call skips the whole body and nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.apply {
            writeString(recommendReason)
            writeString(banner)
            writeString(avatar)
            writeString(commId)
            // A memberCount of 42 is written as ints 1, 42; null is written as a lone 0, and the
            // reader then returns null without reading a value.
            if (memberCount != null) {
                writeInt(1)
                writeInt(memberCount)
            } else {
                writeInt(0)
            }
            writeString(ownerId)
            writeString(ownerIdStr)
            writeString(ownerNickname)
            writeString(detail)
            writeString(name)
            writeString(slogan)
            if (createdTime != null) {
                writeInt(1)
                writeLong(createdTime)
            } else {
                writeInt(0)
            }
            // No presence flag precedes this list because writeStringList records null itself,
            // matching createStringArrayList on the read side.
            writeStringList(recmTags)
            if (city_list != null) {
                writeInt(1)
                writeInt(city_list.size)
                city_list.forEach { writeSerializable(it) }
            } else {
                writeInt(0)
            }
            if (hot_tags != null) {
                writeInt(1)
                writeInt(hot_tags.size)
                // Each tag writes its fields inline, using the same flags, so the reader can
                // rebuild them with DiscTag.CREATOR without a separate length per tag.
                hot_tags.forEach { it.writeToParcel(this, flags) }
            } else {
                writeInt(0)
            }
            if (isJoined != null) {
                writeInt(1)
                writeInt(if (isJoined) 1 else 0)
            } else {
                writeInt(0)
            }

        }
    }

    /**
     * Returns 0, since only strings, numbers and serialized objects are written and no special
     * contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }
}
