/*
 * Screen that hosts a single ReceiveVoucherFragment, started by callers for a result. It closes at
 * once when the account manager reports that login is needed. Otherwise it sets its layout and
 * either attaches the fragment or finds the existing one. Back presses go to that fragment when it
 * is present.
 */
package com.nio.voucher.collection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.com.evsano.account.AccountManager
import cn.com.evsano.common.base.activity.CommonBaseActivity
import com.nio.voucher.R

class ReceiveVoucherActivity : CommonBaseActivity() {

    private var currentFragment: Fragment? = null

    private fun initFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val transaction = supportFragmentManager.beginTransaction()
        // After recreation the framework restores the fragment in the container, so that fragment
        // is reused instead of adding a second one.
        if (fragment == null) {
            val newFragment = ReceiveVoucherFragment.newInstance()
            currentFragment = newFragment
            transaction.add(R.id.fragmentContainer, newFragment)
            transaction.commit()
        } else {
            currentFragment = fragment
        }
    }

    override fun onBackPressed() {
        // Any other fragment, or none, falls back to the default back handling.
        val fragment: ReceiveVoucherFragment = currentFragment as? ReceiveVoucherFragment ?: run {
            super.onBackPressed()
            return
        }
        fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning before setContentView means no fragment is created for a user who must log in
        // first.
        if (AccountManager.getInstance().needLogin(this)) {
            finish()
            return
        }
        setContentView(R.layout.activity_take_voucher_layout)
        initFragment()
    }

    companion object {
        /**
         * A null activity makes this call do nothing.
         */
        fun start(baseActivity: Activity?, requestCode: Int) {
            baseActivity?.startActivityForResult(Intent(baseActivity, ReceiveVoucherActivity::class.java), requestCode)
        }
    }
}
