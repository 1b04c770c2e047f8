package cn.com.evsano.im.presentation.event

import java.util.Observable

/** Tells the group screens that a group's details changed (the argument is the group id). */
class GroupInfoRefreshEvent private constructor() : Observable() {
    fun onGroupInfoChanged(groupId: String?) {
        setChanged()
        notifyObservers(groupId)
    }

    companion object {
        private val INSTANCE = GroupInfoRefreshEvent()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
