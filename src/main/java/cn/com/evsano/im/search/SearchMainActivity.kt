/*
 * Runs the search screen: every edit of the search field goes to SearchResultViewModel.setText,
 * and the view model's result and empty LiveData drive the result list and the empty-state view.
 * The observers are registered with observeForever in onCreate and must be removed in onDestroy,
 * because this plain Activity is not a lifecycle owner. Tapping a row that has an id opens its
 * chat, and the cancel button finishes the screen. start opens the screen from any Context.
 */
package cn.com.evsano.im.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.im.R
import cn.com.evsano.im.search.model.SearchResultData
import cn.com.evsano.im.search.viewholder.ResultViewHolder
import cn.com.evsano.im.search.viewholder.SearchViewHolder
import cn.com.evsano.im.search.viewmodel.SearchResultViewModel
import cn.com.evsano.widgets.DelEditText

class SearchMainActivity : Activity() {
    /**
     * Built directly as a field, so each activity instance gets a fresh view model that lives only
     * as long as that instance.
     */
    private val viewModel = SearchResultViewModel()
    private val adapter = ResultAdapter()
    /**
     * Both observers are kept in fields so that onDestroy can remove the same instances it
     * registered.
     */
    private val resultObserver = Observer<List<SearchResultData>> { adapter.setData(it) }
    private val emptyObserver = Observer<Boolean> {
        findViewById<View>(R.id.search_empty).visibility = if (it) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_search_main)
        findViewById<View>(R.id.search_cancel).setOnClickListener(FinishOnClickListener(this))
        val list = findViewById<RecyclerView>(R.id.search_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Without the matching removeObserver in onDestroy, the view model would keep the
        // destroyed activity reachable and keep updating its views.
        viewModel.result.observeForever(resultObserver)
        viewModel.empty.observeForever(emptyObserver)
        val searchEdit = findViewById<DelEditText>(R.id.searchEdit)
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query, which the view model treats as a cleared
                // search.
                viewModel.setText(s?.toString().orEmpty())
            }
        })
        // Posting defers the keyboard call until the field has been attached and laid out.
        searchEdit.post(ShowKeyboardRunnable(this))
    }

    override fun onDestroy() {
        viewModel.result.removeObserver(resultObserver)
        viewModel.empty.removeObserver(emptyObserver)
        super.onDestroy()
    }

    /** A tapped conversation or friend opens its chat. */
    private class ResultAdapter(private val openChat: View.OnClickListener = View.OnClickListener { v ->
        val row = v.tag as SearchResultData
        /**
         * v.tag must hold the row's SearchResultData or the cast throws, and rows with a null id
         * do nothing when tapped.
         */
        if (row.id != null) {
            cn.com.evsano.im.session.activity.DemoChatActivity.navToChat(v.context, row.id, row.title, row.chatType)
        }
    }) : RecyclerView.Adapter<SearchViewHolder>() {
        private var data: List<SearchResultData> = emptyList()

        // Replaces the whole list and rebinds every row, with no diffing.
        fun setData(list: List<SearchResultData>) {
            data = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder =
            ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.im_search_item, parent, false))

        override fun onBindViewHolder(holder: SearchViewHolder, position: Int) = holder.bindData(position, data[position], openChat)

        override fun getItemCount() = data.size
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchMainActivity::class.java)
            // A non-Activity context has no task to start into, so NEW_TASK is required for the
            // launch to succeed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
