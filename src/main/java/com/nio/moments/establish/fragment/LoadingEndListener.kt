/*
 * When the loading view finishes, asks the introduce fragment's view model to load the rules and
 * then the rule content.
 */
package com.nio.moments.establish.fragment

import cn.com.evsano.common.base.views.loadingview.LoadingView

class LoadingEndListener(private val fragment:EstIntroduceFragment):LoadingView.ILoadingEnd{
    override fun onLoadingEnd() {
        fragment.viewModel.loadRules()
        fragment.viewModel.loadRuleContent()
    }

}
