package com.nio.moments.establish

import android.os.Bundle
import android.webkit.WebView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import com.nio.moments.MomentsBaseActivity
import com.nio.moments.R
import com.nio.moments.api.MomentsApi
import io.reactivex.disposables.Disposable

/** The circle managers' rules, as a page. */
class EstRuleActivity : MomentsBaseActivity() {
    lateinit var loadingView: LoadingView
    lateinit var navigationBarView: CommonNavigationBarView
    lateinit var webView: WebView
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moments_establish_rule_activity)
        loadingView = findViewById(R.id.loading_view)
        navigationBarView = findViewById(R.id.navigation_bar)
        navigationBarView.setBackListener { finish() }
        webView = findViewById(R.id.web_view)
        loadingView.setRefreshListener { load() }
        load()
    }

    private fun load() {
        LoadingView.switchState(loadingView, LoadingView.STATUS_LOADING)
        disposable = MomentsApi.get().getManagerRule().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe(EstRuleActivityManagerRuleObserver(this), { LoadingView.switchState(loadingView, LoadingView.STATUS_FAILED) })
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
