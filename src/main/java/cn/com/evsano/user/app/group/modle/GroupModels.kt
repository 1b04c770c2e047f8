package cn.com.evsano.user.app.group.modle

import cn.com.evsano.user.app.group.modle.socialgroup.GroupPermissionsBean
import com.google.gson.annotations.SerializedName

/** A group's details, with the viewer's permissions in it once they are loaded. */
class IMGroupInfo(
    @SerializedName("group_id") var groupId: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    @SerializedName("member_count") var memberCount: Int = 0
) {
    var permissionsBean: GroupPermissionsBean? = null
}

/** A page of a group's members. */
class IMGroupMembers(var members: List<IMGroupMember>? = null, var total: Int = 0)

/** One member of a group. */
class IMGroupMember(@SerializedName("account_id") var accountId: String? = null, var name: String? = null, var avatar: String? = null)

/** The face-to-face group being formed nearby: its temporary number. */
class IMGroupFaceTemp(@SerializedName("temp_id") var tempId: String? = null)

/** The communities the user belongs to. */
class UserCommunityBean(var communities: List<IMGroupInfo>? = null)

/** The welcome text of a new group. */
class CreateWelcomBean(var content: String? = null)

/** A label a group may carry. */
class GroupLabelBean(var id: String? = null, var name: String? = null)
