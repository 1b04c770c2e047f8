package cn.com.evsano.account.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import cn.com.evsano.account.R
import cn.com.evsano.account.login.common.model.bean.UserProfileBean
import cn.com.evsano.common.base.activity.CommonBaseActivity

/** Registers a new account for a number that has none (opened by the quick bind with the carrier's token). */
class NioUserRegisterActivity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.account_register) })
    }

    companion object {
        @JvmStatic
        fun startForResult(activity: Activity, token: String?, policyVersion: Int, isExist: Boolean, way: String?,
                           userProfile: UserProfileBean?, thirdPartyId: String?, requestCode: Int) {
            val intent = Intent(activity, NioUserRegisterActivity::class.java)
                .putExtra("token", token)
                .putExtra("privacy_version", policyVersion)
                .putExtra("is_exist", isExist)
                .putExtra("way", way)
                .putExtra("user_profile", userProfile)
                .putExtra("third_party_id", thirdPartyId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
