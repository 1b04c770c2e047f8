/*
 * Hosts the discover list screen. On first creation it puts a DiscListFragment into fl_container,
 * then follows the DiscListViewModel's LiveData. Each fragment it posts is swapped into that
 * container, and each non-empty message it posts becomes a toast.
 */
package com.nio.moments.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.common.base.utils.ToastUtil
import com.nio.moments.MomentsBaseActivity
import com.nio.moments.R
import com.nio.moments.discover.fragment.DiscListFragment
import com.nio.moments.discover.viewmodel.DiscListViewModel
import com.nio.moments.utils.FragmentUtils

class DiscListActivity : MomentsBaseActivity() {

    /**
     * Created on first access in initData; ViewModelProviders ties it to this activity, so it
     * survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(DiscListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moments_discover_list_activity)
        // Skipped on restore, because the fragment manager re-adds the saved fragment itself and a
        // replace would discard it for a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_container, DiscListFragment())
                .commit()
        }
        initData()
    }

    private fun initData() {
        // Both observers are bound to this activity's lifecycle, so updates arrive only while it
        // is started and stop when it is destroyed.
        viewModel.getFragmentLiveData().observe(this, Observer<Fragment> { showFragment(it) })
        viewModel.getToastLiveData().observe(this, Observer<String> { showToast(it) })
    }

    private fun showFragment(fragment: Fragment) {
        FragmentUtils.switchFragment(supportFragmentManager, R.id.fl_container, fragment)
    }

    private fun showToast(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        ToastUtil.show(this, message)
    }
}
