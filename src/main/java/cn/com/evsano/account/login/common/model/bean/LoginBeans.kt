package cn.com.evsano.account.login.common.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The privacy policy in force: its version is what the user agrees to. */
class LoginPrivacyPolicyBean(
    val version: Int = -1,
    @SerializedName("protocol_name") val protocolName: String? = null,
    @SerializedName("protocol_url") val protocolUrl: String? = null
)

/** The carrier's masked number of this phone, with the carrier's service terms. */
class LoginQuickBindBean(
    val number: String? = null,
    @SerializedName("protocol_name") val protocolName: String? = null,
    @SerializedName("protocol_url") val protocolUrl: String? = null
)

/** The carrier's one-time token for the number shown. */
class QuickBindTokenBean(val token: String? = null)

/** The third-party account's profile that a new account is made from. */
class UserProfileBean(
    val network: String? = null,
    val nickname: String? = null,
    val avatar: String? = null
) : Serializable

/** The answer of a sign-in: the account and its token, or (third-party) the id that still needs a phone number. */
class LoginResultBean(
    @SerializedName("account_id") val accountId: String? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("need_update_user_info") val needUpdateUserInfo: Boolean = false,
    @SerializedName("third_party_id") val thirdPartyId: String? = null,
    val profile: UserProfileBean? = null
)

/** One category of the key-value config and the keys asked for. */
class KeyValueConfigRequestBean {
    @JvmField var category: String? = null
    @JvmField var keys: List<String>? = null
}
