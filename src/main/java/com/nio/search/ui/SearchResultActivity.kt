package com.nio.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.link.DeepLinkManager
import com.nio.search.R
import com.nio.search.data.net.NetworkState
import com.nio.search.model.SearchResultData
import com.nio.search.viewholder.RtInfoViewHolder
import com.nio.search.viewholder.SearchViewHolder
import com.nio.search.viewmodel.SearchResultViewModel

/** The community search result for the keyword of EXTRA_KEYWORD: a row per post or activity, matches coloured. */
class SearchResultActivity : AppCompatActivity() {
    lateinit var list: RecyclerView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@SearchResultActivity) }
        setContentView(list)
        // A tapped row opens its link (kept as the row's tag by RtInfoViewHolder).
        val adapter = SearchResultAdapter(View.OnClickListener { DeepLinkManager.open(this, it.getTag(184549376) as String?) })
        list.adapter = adapter
        val viewModel = ViewModelProvider(this).get(SearchResultViewModel::class.java)
        viewModel.results.observe(this) { adapter.setItems(it) }
        viewModel.networkState.observe(this) {
            if (it.status == NetworkState.STATUS_FAILED) Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
        }
        viewModel.search(intent.getStringExtra(EXTRA_KEYWORD).orEmpty())
    }

    class SearchResultAdapter(private val listener: View.OnClickListener) : RecyclerView.Adapter<SearchViewHolder>() {
        private var items: List<SearchResultData> = listOf()

        fun setItems(items: List<SearchResultData>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder =
            RtInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_rt_info_item, parent, false))

        override fun onBindViewHolder(holder: SearchViewHolder, position: Int) = holder.bind(position, items[position], listener)
    }

    companion object {
        const val EXTRA_KEYWORD = "keyword"
    }
}
