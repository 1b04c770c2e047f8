package cn.com.evsano.account.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.evsano.account.R
import cn.com.evsano.account.login.common.model.bean.UserProfileBean
import cn.com.evsano.account.login.presenter.impl.ThirdLoginRegisterQuickBindPresenterImpl
import cn.com.evsano.account.login.ui.fragment.LoginThirdQuickBindFragment
import cn.com.evsano.common.base.activity.CommonBaseActivity

/** Adds a phone number to a third-party account (the quick-bind step); a bound account closes it with [RESULT_BOUND]. */
class LoginThirdAddProfileActivity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_fragment_container)
        if (savedInstanceState == null) {
            val fragment = LoginThirdQuickBindFragment()
            fragment.arguments = Bundle().apply {
                putString(ThirdLoginRegisterQuickBindPresenterImpl.ARG_THIRD_PARTY_ID, intent.getStringExtra(EXTRA_THIRD_PARTY_ID))
                putSerializable(ThirdLoginRegisterQuickBindPresenterImpl.ARG_USER_PROFILE,
                    UserProfileBean(network = intent.getStringExtra(EXTRA_NETWORK)))
            }
            supportFragmentManager.beginTransaction().replace(R.id.account_container, fragment).commit()
        }
    }

    /** Back to the login screen, to sign in another way. */
    fun switchToOtherLogin() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onBindFinished(success: Boolean) {
        if (!success) return
        cn.com.evsano.im.IMManager.onNioAccountLogIn()
        setResult(RESULT_BOUND)
        finish()
    }

    /** Results of the screens this one opened belong to its fragments. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    companion object {
        /** The result LoginMainFragment reads as a finished login. */
        const val RESULT_BOUND = 10002
        private const val EXTRA_THIRD_PARTY_ID = "third_party_id"
        private const val EXTRA_NETWORK = "network"

        @JvmStatic
        fun startForResult(activity: Activity, thirdPartyId: String?, network: String?, requestCode: Int) {
            val intent = Intent(activity, LoginThirdAddProfileActivity::class.java)
                .putExtra(EXTRA_THIRD_PARTY_ID, thirdPartyId)
                .putExtra(EXTRA_NETWORK, network)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
