package com.nio.so.report.feature.main

import android.os.Bundle
import com.nio.so.commonlib.base.BaseHeaderActivity
import com.nio.so.commonlib.utils.FragmentUtils
import com.nio.so.report.R
import com.nio.so.report.feature.main.fragment.ReportMainFragment

/** The accident report screen: the report form under the header. */
class ReportMainActivity : BaseHeaderActivity() {
    override fun getLayoutId() = R.layout.report_act_main

    override fun getTitleText(): String = getString(R.string.report_title)

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) FragmentUtils.showFragment(supportFragmentManager, ReportMainFragment(), R.id.flReportMain, false, false)
    }
}
