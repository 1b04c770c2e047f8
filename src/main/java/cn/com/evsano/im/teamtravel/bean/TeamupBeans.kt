package cn.com.evsano.im.teamtravel.bean

import com.google.gson.annotations.SerializedName

/** A car-team trip as the trip detail gives it. */
class TeamupDetail {
    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("parent_group_id")
    var parentGroupId: String? = null

    var name: String? = null

    /** 1 = the team's header (who may speak first). */
    var role: Int = 0

    @SerializedName("online")
    var isOnline: Boolean = true

    fun isHeader() = role == 1
}

class TeamupDetailResponse {
    @SerializedName("trip_detail")
    var teamupDetail: TeamupDetail? = null
}

/** A member of a trip: who, and where the member's car is. */
class MemberListResponse {
    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("head_image_url")
    var headImageUrl: String? = null

    @SerializedName("media_img_url")
    var mediaImgUrl: String? = null

    @SerializedName("team_alias")
    var teamAlias: String? = null

    @SerializedName("im_user")
    var imUser: ImUser? = null

    var latitude: Double = 0.0
    var longitude: Double = 0.0

    class ImUser {
        @SerializedName("im_id")
        var imId: String? = null
        var nick: String? = null
    }
}

/** A trip the account has joined, on this app ("1") or in a car ("2"). */
class TeamupJoinListResponse {
    @SerializedName("device_type")
    var deviceType: String? = null

    @SerializedName("device_id")
    var deviceId: String? = null

    @SerializedName("parent_group_id")
    var parentGroupId: String? = null
}

class TeamupJoinRequest {
    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("parent_group_id")
    var parentGroupId: String? = null
}

/** The trip protocol's text and version. */
class ProtocolBean {
    var protocol: String? = null
    var version: String? = null
}

class ProtocolStateResponseBean {
    var version: String? = null
}

class TeamupStatusRequest {
    @SerializedName("group_id")
    var groupId: String? = null
    var status: Int = 0
}

class UpdateMicroPhoneStatusRequest {
    @SerializedName("group_id")
    var groupId: String? = null
    var status: Int = 0
}

class VehicleBean {
    @SerializedName("vehicle_id")
    var vehicleId: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null
}

/** The distance (m) and time (s) left to the trip's destination. */
class MatrixBean {
    var distance: Int = 0
    var duration: Int = 0
}

class CheckMicroPhoneOwnerResponse {
    @SerializedName("account_id")
    var accountId: String? = null
}

/** One location fix of this car. */
class RouteData(val latitude: Double, val longitude: Double)
