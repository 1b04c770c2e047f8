/*
 * Rx error consumer that always posts the throwable to the view model's errorEvent and, only when
 * built with showLoading true, first switches loadingPageEvent to ERROR.
 */
package com.nio.moments.discover.viewmodel

import com.nio.moments.event.LoadingPageEvent

import io.reactivex.functions.Consumer

internal class RecommendCommunitiesErrorConsumer(
    private val viewModel: DiscCommunityListViewModel,
    private val showLoading: Boolean
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        if (showLoading) {
            viewModel.loadingPageEvent.value = LoadingPageEvent.ERROR
        }
        viewModel.errorEvent.value = it
    }
}
