package cn.com.evsano.im.userinfo

import com.alibaba.android.arouter.facade.template.IProvider
import com.tencent.imsdk.v2.V2TIMMessage

/** The IM users' names and avatars, by IM id (ARouter provider /im_module/userinfo). */
interface IUserInfoManager : IProvider {
    fun saveUserInfo(imId: String?, userInfo: UserInfo?)

    /** Makes sure the sender of this message is known (asks the server for an unknown one). */
    fun saveUserInfo(message: V2TIMMessage?)

    fun getUserInfo(imId: String?): UserInfo?
}
