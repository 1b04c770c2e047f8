/*
 * Rx consumer for order configurations: it hides the fragment's loading indicator, then shows only
 * the first configuration, passing false.
 */
package com.nio.app.favoritecar.fragment

import com.nio.vomordersdk.model.OrderConfigurationInfo
import io.reactivex.functions.Consumer

internal class ConfigInfoConsumer(private val fragment: FavoriteCarFragment) : Consumer<List<OrderConfigurationInfo>> {
    override fun accept(t: List<OrderConfigurationInfo>?) {
        handleConfigs(t)
    }

    private fun handleConfigs(list: List<OrderConfigurationInfo>?) {
        fragment.hideLoading()
        list?.apply {
            // Loading is already hidden here, so a null or empty list simply shows nothing.
            if (size <= 0) {
                return
            }
            fragment.showConfigInfo(first(), false)
        }
    }

}
