package cn.com.evsano.user.app.group.modle

import com.google.gson.annotations.SerializedName

/** A page of an IM group's members (account ids). */
class IMGroupMembers {
    @SerializedName("account_ids")
    var accountIds: List<String>? = null
}
