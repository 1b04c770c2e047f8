/*
 * Drives the fragment's loading view from the network state LiveData it observes: a LOADING state
 * switches the view to loading and a LOADED state switches it to loaded.
 */
package com.nio.community.ui.fragment

import androidx.lifecycle.Observer
import cn.com.evsano.common.base.views.loadingview.LoadingView
import com.nio.community.R
import com.nio.community.common.model.NetworkState

internal class NetworkStateObserver(private val fragment: TopicSearchFragment) : Observer<NetworkState> {
    override fun onChanged(networkState: NetworkState?) {
        onNetworkStateChanged(networkState)
    }

    private fun onNetworkStateChanged(networkState: NetworkState?) {
        networkState?.let {
            // Only the loading and loaded statuses change the view; other statuses and
            // a null state leave it unchanged.
            when (it.status) {
                // A state matches by its status value, not by identity, so any NetworkState whose
                // status equals that of LOADING or LOADED is handled the same way.
                NetworkState.LOADING.status -> fragment.requireView().findViewById<LoadingView>(R.id.loadingView).setStatue(LoadingView.STATUS_LOADING)
                NetworkState.LOADED.status -> fragment.requireView().findViewById<LoadingView>(R.id.loadingView).setStatue(LoadingView.STATUS_LOADED)
            }
        }
    }
}
