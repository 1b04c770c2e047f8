package cn.com.evsano.account.login.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.evsano.account.R
import cn.com.evsano.account.login.ui.fragment.LoginMainFragment
import cn.com.evsano.account.login.ui.fragment.LoginVerifyCodeFragment
import cn.com.evsano.common.base.activity.CommonBaseActivity

/** The login screen: the phone/third-party login, then the verify-code page; a finished login closes it with RESULT_OK. */
class LoginMainActivity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.account_container, LoginMainFragment()).commit()
        }
    }

    fun showVerifyCodePage(phoneNumber: String?, protocolName: String?, protocolUrl: String?, privacyVersion: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.account_container, LoginVerifyCodeFragment.newInstance(phoneNumber, privacyVersion))
            .addToBackStack(null)
            .commit()
    }

    fun onLoginFinished(success: Boolean) {
        if (!success) return
        cn.com.evsano.im.IMManager.onNioAccountLogIn()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** Results of the screens this one opened belong to its fragments. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginMainActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
