package com.nio.community.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.community.R
import com.nio.community.common.adapter.TopicSearchAdapter
import com.nio.community.ui.activity.TopicSearchActivity

/** The hot topics, shown while the search text is empty; a click chooses the topic. */
class HotTopicSearchFragment : Fragment(R.layout.community_hot_topic_search_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = (requireActivity() as TopicSearchActivity).viewModel
        val adapter = TopicSearchAdapter(object : TopicSearchAdapter.TopicsItemEventListener {
            override fun onTopicSelected(name: String?, topicId: Long?) {
                if (!name.isNullOrEmpty()) viewModel.search(name, topicId ?: 0L)
            }
        })
        view.findViewById<RecyclerView>(R.id.hotTopicsList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewModel.hotTopics.observe(viewLifecycleOwner, HotTopicsObserver(this, adapter))
        viewModel.loadHotTopics()
    }

    fun hideHotTopics() {
        requireView().findViewById<View>(R.id.hotTopicsTip).visibility = View.GONE
    }
}
