package com.nio.so.edriver.feature.detail

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.nio.so.commonlib.base.BaseHeaderActivity
import com.nio.so.edriver.R

/** The fee screen's reload goes through the reload listener that the fee screen had before V2. */
typealias FeeDetailActivity = FeeDetailActivityV2
typealias FeeDetailV2ReloadListener = FeeDetailReloadListener

fun FeeDetailActivityV2.reload() = FeeDetailActivityV2.fetchCostDetail(this)

/** Fee groups stay open: a tap on a group header does not fold it. */
class FeeDetailV2GroupClickListener private constructor() : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long) = true

    companion object {
        val instance = FeeDetailV2GroupClickListener()
    }
}

class FeeDetailV2BackClickListener(private val activity: FeeDetailActivityV2) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}

/** Opens the billing rules that came with the fees. */
class FeeDetailV2RuleClickListener(private val activity: FeeDetailActivityV2) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, BillingRulesActivity::class.java)
            .putExtra(BillingRulesActivity.EXTRA_RULES, FeeDetailActivityV2.getCostRules(activity)))
    }
}

/** The billing rules (HTML) of a designated-driver order, with a button that closes the page. */
class BillingRulesActivity : BaseHeaderActivity() {
    override fun getLayoutId() = R.layout.edriver_act_billing_rules

    override fun initView(bundle: Bundle?) {
        findViewById<TextView>(R.id.tvBillingRules).text = Html.fromHtml(intent.getStringExtra(EXTRA_RULES) ?: "")
    }

    override fun addListeners() {
        findViewById<View>(R.id.tvBillingRulesFinish).setOnClickListener(BillingRulesFinishClickListener(this))
    }

    companion object {
        const val EXTRA_RULES = "costRules"
    }
}
