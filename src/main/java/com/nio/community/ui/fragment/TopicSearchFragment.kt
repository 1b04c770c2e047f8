package com.nio.community.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.community.R
import com.nio.community.common.adapter.TopicSearchAdapter
import com.nio.community.ui.activity.TopicSearchActivity
import com.nio.community.viewmodel.TopicSearchViewModel

/** The topics found for the typed text; a click chooses the topic. */
class TopicSearchFragment : Fragment(R.layout.community_topic_search_fragment) {
    val viewModel: TopicSearchViewModel
        get() = (requireActivity() as TopicSearchActivity).viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = TopicSearchAdapter(TopicSearchItemListener(this))
        view.findViewById<RecyclerView>(R.id.topicSearchList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewModel.loadedState.observe(viewLifecycleOwner, NetworkStateObserver(this))
        viewModel.listData.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }
}
