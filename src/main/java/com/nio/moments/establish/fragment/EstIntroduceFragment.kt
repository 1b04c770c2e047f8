package com.nio.moments.establish.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cn.com.evsano.common.base.views.loadingview.LoadingView
import com.nio.moments.R
import com.nio.moments.establish.EstMainActivity
import com.nio.moments.establish.EstRuleActivity
import com.nio.moments.establish.viewmodel.EstRuleViewModel

/** What creating a circle asks of its creator; "create" starts the steps (request 10001). */
class EstIntroduceFragment : Fragment() {
    val viewModel: EstRuleViewModel by lazy(RuleViewModelFactory(this))
    lateinit var loadingView: LoadingView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.moments_establish_introduce_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.loading_view)
        loadingView.loadingEndListener = LoadingEndListener(this)
        val ruleView = view.findViewById<TextView>(R.id.tv_rule_content)
        val startView = view.findViewById<TextView>(R.id.tv_start)
        viewModel.loadingEvent.observe(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { LoadingView.setLoadingType(loadingView, LoadingView.STATUS_FAILED) })
        viewModel.rule.observe(viewLifecycleOwner, Observer { rule ->
            ruleView.text = Html.fromHtml(rule.display ?: "", Html.FROM_HTML_MODE_COMPACT)
            startView.isEnabled = true
            startView.setOnClickListener {
                requireActivity().startActivityForResult(Intent(requireContext(), EstMainActivity::class.java).putExtra("establish_rule", rule), 10001)
            }
        })
        val managerRuleView = view.findViewById<TextView>(R.id.tv_manager_rule)
        viewModel.managerRule.observe(viewLifecycleOwner, Observer { managerRuleView.text = it.report?.title?.text })
        managerRuleView.setOnClickListener { startActivity(Intent(requireContext(), EstRuleActivity::class.java)) }
        viewModel.loadRules()
        viewModel.loadRuleContent()
    }
}
