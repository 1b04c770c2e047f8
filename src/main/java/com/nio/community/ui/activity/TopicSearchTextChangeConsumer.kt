/*
 * Turns each after-text-change event from the search box into a fragment switch. Empty text shows
 * the hot topics. Any other text shows the results fragment and passes that exact text, unchanged,
 * to the activity's view model search.
 */
package com.nio.community.ui.activity

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.nio.community.ui.fragment.HotTopicSearchFragment
import com.nio.community.ui.fragment.TopicSearchFragment
import io.reactivex.functions.Consumer

internal class TopicSearchTextChangeConsumer(private val activity: TopicSearchActivity) : Consumer<TextViewAfterTextChangeEvent> {
    override fun accept(event: TextViewAfterTextChangeEvent) {
        onTextChanged(event)
    }

    private fun onTextChanged(event: TextViewAfterTextChangeEvent) {
        val key = event.editable()!!.toString()
        if (key.isNullOrEmpty()) {
            // show hot topic
            activity.showFragment(HotTopicSearchFragment::class.java)
        } else {
            // The results fragment is switched in before the search starts.
            activity.showFragment(TopicSearchFragment::class.java)
            activity.viewModel.search(key)
        }
    }
}
