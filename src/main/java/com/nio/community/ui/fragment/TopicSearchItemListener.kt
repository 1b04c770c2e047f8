/*
 * Runs a search when a topic is picked; a null or empty name does nothing and a null id is sent as
 * 0.
 */
package com.nio.community.ui.fragment

import com.nio.community.common.adapter.TopicSearchAdapter

class TopicSearchItemListener(private val fragment: TopicSearchFragment) : TopicSearchAdapter.TopicsItemEventListener {
    override fun onTopicSelected(name: String?, topicId: Long?) {
        if (name.isNullOrEmpty()) {
            return
        }
        fragment.viewModel.search(name, topicId ?: 0L)
    }
}
