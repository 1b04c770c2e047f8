package cn.com.evsano.user.app.common.bean

import com.google.gson.annotations.SerializedName

/** The user's contacts as the relation API gives them. */
class RecentContactsBean {
    /** The IM friends: each one's IM id, name and avatar. */
    class IMFriendListBean {
        @SerializedName("friends")
        var friends: List<Friend>? = null
    }

    class Friend {
        @SerializedName("im_id")
        var imId: String? = null
        @SerializedName("nick")
        var nick: String? = null
        @SerializedName("head_image_url")
        var headImageUrl: String? = null
    }
}
