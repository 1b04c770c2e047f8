package cn.com.evsano.user.app.group.modle.socialgroup

/** How many of a group's messages the user has not read. */
class GroupUnreaderMessage(var count: Int = 0)
