package cn.com.evsano.model

import com.google.gson.annotations.SerializedName

/** A tag a community member may wear: first-level tags hold second-level ones. */
class CommunityTagBean(
    var id: String? = null,
    var name: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("is_selected") var isSelected: Boolean = false,
    var children: List<CommunityTagBean>? = null
)

/** One member of a community, with what the viewer may do to them. */
class CommunityMemberBean(
    @SerializedName("account_id") var accountId: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var role: String? = null
) {
    var permissionList: List<String>? = null
    var canEdit: Boolean? = null
        private set

    fun setCanEdit(value: Boolean?) {
        canEdit = value
    }
}

/** A page of a community's members; [reset] marks a first page, which replaces the list. */
class CommunityGroupBean(
    var reset: Boolean = false,
    var amount: Long? = null,
    @SerializedName("member_list") var memberList: List<CommunityMemberBean>? = null
)

/** A community's summary. */
class CommunityInfoBean(@SerializedName("member_total") var memberTotal: Int? = null, var name: String? = null)
