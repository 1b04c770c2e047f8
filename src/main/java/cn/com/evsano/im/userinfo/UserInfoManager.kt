package cn.com.evsano.im.userinfo

import android.content.Context
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.presentation.event.UserInfoRefreshEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.imsdk.v2.V2TIMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/** Keeps the IM users met so far; unknown ones are asked of the users API (UserInfoApi) and kept when it answers. */
@Route(path = "/im_module/userinfo")
class UserInfoManager : IUserInfoManager {
    private val users = ConcurrentHashMap<String, UserInfo>()
    private val asked = ConcurrentHashMap.newKeySet<String>()

    override fun init(context: Context?) {}

    override fun saveUserInfo(imId: String?, userInfo: UserInfo?) {
        if (imId.isNullOrEmpty() || userInfo == null) return
        users[imId] = userInfo
    }

    override fun saveUserInfo(message: V2TIMMessage?) {
        val sender = message?.sender ?: return
        if (!users.containsKey(sender)) fetch(listOf(sender))
    }

    override fun getUserInfo(imId: String?): UserInfo? = if (imId == null) null else users[imId]

    /** Asks the server once for these IM users (again after a refusal); the ones it knows are kept. */
    fun fetch(imIds: List<String>) {
        val ids = imIds.filter { asked.add(it) }
        if (ids.isEmpty()) return
        NIONetwork.getInstance().create(UserInfoApi::class.java).imUsers(ids.joinToString(","), SECTION)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                if (!model.isSuccess) asked.removeAll(ids)
                model.data?.data.orEmpty().forEach { user ->
                    val imId = user.imId ?: return@forEach
                    saveUserInfo(imId, UserInfo().also {
                        it.imId = imId
                        it.name = user.nick
                        it.avatarUrl = user.headImageUrl
                    })
                }
                UserInfoRefreshEvent.getInstance().onRefresh()
            }, { error ->
                asked.removeAll(ids)
                Timber.tag("im_module_log").w("im users failed: %s", error.message)
            })
    }

    companion object {
        const val SECTION = "im"
    }
}
