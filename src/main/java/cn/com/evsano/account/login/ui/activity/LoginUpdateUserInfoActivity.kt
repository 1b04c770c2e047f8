package cn.com.evsano.account.login.ui.activity

import android.os.Bundle
import android.widget.TextView
import cn.com.evsano.account.R
import cn.com.evsano.common.base.activity.CommonBaseActivity

/** Asks a newly signed-in user to complete the profile ("fromLoginPage" when opened by a login). */
class LoginUpdateUserInfoActivity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.account_update_user_info) })
    }
}
