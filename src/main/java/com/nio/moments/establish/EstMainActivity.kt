/*
 * Hosts a step-by-step flow in fl_container. It starts with EstInfoFragment, and later fragments
 * come through the view model's fragmentEvent and are added to the container. Both the next-action
 * button and a true refreshEvent call refresh() on the visible fragment, but only if that fragment
 * is an EstInfoFragment. Back handling depends on which fragment is visible, and every activity
 * result is passed on to all attached fragments. onCreate reads the intent rule, binds the views
 * and subscribes to the view model before it adds the first fragment.
 */
package com.nio.moments.establish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView

import com.jakewharton.rxbinding2.view.RxView
import com.nio.moments.MomentsBaseActivity
import com.nio.moments.R
import com.nio.moments.entity.est.EstRule
import com.nio.moments.establish.fragment.EstInfoFragment
import com.nio.moments.establish.fragment.EstLimitFragment
import com.nio.moments.establish.fragment.EstResultFragment
import com.nio.moments.establish.viewmodel.EstViewModel
import com.nio.moments.utils.FragmentUtils

import java.util.concurrent.TimeUnit

/**
 *  功能：创建流程主界面，承载信息、限制与结果页面
 */
class EstMainActivity : MomentsBaseActivity() {

    private lateinit var navigationBarView: CommonNavigationBarView
    private lateinit var nextActionView: TextView

    private var rule: EstRule? = null

    /**
     * Created on first access in initViewModel and scoped to this activity's ViewModelStore, so
     * the same instance survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(EstViewModel::class.java)
    }


    private fun addFragment(fragment: Fragment) {
        FragmentUtils.addFragment(supportFragmentManager, R.id.fl_container, fragment)
    }

    private fun initViewModel() {
        viewModel.initData()
        viewModel.refreshEvent.observe(this, Observer<Boolean> {
            if (it == true) {
                refreshInfoFragment()
            }
        })
        viewModel.fragmentEvent.observe(this, Observer<Fragment> {
            addFragment(it)
        })
    }

    private fun initView() {
        navigationBarView = findViewById(R.id.navigation_bar)
        navigationBarView.setLineVisibility(false)
        navigationBarView.setBackListener(View.OnClickListener {
            onBackPressed()
        })
        nextActionView = findViewById(R.id.tv_next_action)
        RxView.clicks(nextActionView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                refreshInfoFragment()
            }, {

            })
    }

    private fun refreshInfoFragment() {
        val fragment = getVisibleFragment()
        (fragment as? EstInfoFragment)?.refresh()
    }

    private fun getVisibleFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        // Returns the first visible fragment in the manager's list order, or null when none is
        // visible, such as before the first add has committed.
        fragments?.forEach {
            if (it.isVisible) {
                return it
            }
        }
        return null
    }

    private fun readIntentRule() {
        intent?.apply {
            rule = getParcelableExtra("establish_rule")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives every result and must filter by requestCode itself.
        supportFragmentManager.fragments.forEach {
            it?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        when (getVisibleFragment()) {
            is EstInfoFragment -> {
                finish()
            }
            is EstLimitFragment -> {
                // Uses the default back handling instead of finishing directly.
                super.onBackPressed()
            }
            is EstResultFragment -> {
                // Returns RESULT_OK with an empty Intent to the starting activity, then closes.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moments_activity_establish_layout)
        readIntentRule()
        initView()
        initViewModel()
        // Adds only on a fresh start, because after recreation the fragment manager restores the
        // existing fragments and adding again would create a second EstInfoFragment.
        if (savedInstanceState == null) addFragment(EstInfoFragment())
    }

    companion object
}
