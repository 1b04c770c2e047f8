package cn.com.evsano.user.app.friend.model

import com.google.gson.annotations.SerializedName

/** A notice posted in a group. */
class GroupNotice(var id: String? = null, var content: String? = null, @SerializedName("create_time") var createTime: Long = 0)
