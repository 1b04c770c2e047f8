/*
 * Updates the hot topic fragment whenever the list it observes changes, feeding the given adapter.
 */
package com.nio.community.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.nio.community.R
import com.nio.community.common.adapter.TopicSearchAdapter
import com.nio.community.common.model.TopicSearchItem

internal class HotTopicsObserver(private val fragment: HotTopicSearchFragment, private val adapter: TopicSearchAdapter) : Observer<List<TopicSearchItem>> {
    override fun onChanged(topics: List<TopicSearchItem>?) {
        onTopicsChanged(topics)
    }

    private fun onTopicsChanged(topics: List<TopicSearchItem>?) {
        // A null list hides the hot topics. An empty list still shows the header and gives the
        // adapter no items.
        topics?.let {
            val hotTopicHeader: TextView = fragment.requireView().findViewById(R.id.hotTopicsTip)
            hotTopicHeader.visibility = View.VISIBLE
            adapter.setItems(it)
        } ?: fragment.hideHotTopics()
    }
}
