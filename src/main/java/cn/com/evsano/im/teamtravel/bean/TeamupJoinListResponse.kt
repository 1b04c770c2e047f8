package cn.com.evsano.im.teamtravel.bean

import com.google.gson.annotations.SerializedName

/** A team-up trip the user has joined. */
class TeamupJoinListResponse(
    @SerializedName("teamup_id") var teamupId: String? = null,
    @SerializedName("group_id") var groupId: String? = null,
    var title: String? = null,
    var status: String? = null
)
