package com.nio.moments.establish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import com.nio.moments.MomentsBaseActivity
import com.nio.moments.R
import com.nio.moments.api.MomentsApi
import com.nio.moments.entity.est.EstLabel
import com.nio.moments.establish.adapter.OnItemClickListener
import com.nio.moments.establish.adapter.TypeSelectedAdapter
import io.reactivex.disposables.Disposable

/** Picks circle types; "done" answers the chosen ones as "group_label". */
class EstTypeSelectActivity : MomentsBaseActivity(), OnItemClickListener {
    private val labels = ArrayList<EstLabel>()
    private var disposable: Disposable? = null
    private val adapter = object : RecyclerView.Adapter<TypeSelectedAdapter.TypeSelectItemView>() {
        override fun getItemCount() = labels.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TypeSelectedAdapter.TypeSelectItemView(
            LayoutInflater.from(parent.context).inflate(R.layout.moments_type_select_item, parent, false))
        override fun onBindViewHolder(holder: TypeSelectedAdapter.TypeSelectItemView, position: Int) =
            holder.setData(labels[position], this@EstTypeSelectActivity, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moments_discover_circle_layout)
        @Suppress("UNCHECKED_CAST")
        val chosen = (intent.getSerializableExtra("group_label") as? ArrayList<EstLabel>).orEmpty().mapNotNull { it.id }
        findViewById<CommonNavigationBarView>(R.id.navigation_bar).run {
            setTitle(R.string.moments_establish_circle_type_tips)
            setBackListener { finish() }
            setOptText(getString(R.string.moments_done))
            setOptTextVisibility(true)
            setOptTextListener {
                setResult(Activity.RESULT_OK, Intent().putExtra("group_label", ArrayList(labels.filter { it.select })))
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EstTypeSelectActivity.adapter
        }
        val loading = findViewById<LoadingView>(R.id.loading_view)
        fun load() {
            disposable = MomentsApi.get().getLabels().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult()).subscribe({ list ->
                loading.hideLoading()
                labels.clear()
                labels.addAll(list.map { it.copy(select = it.id in chosen) })
                adapter.notifyDataSetChanged()
            }, { it.printStackTrace(); loading.showError() })
        }
        loading.setRefreshListener { loading.showLoading(); load() }
        load()
    }

    override fun onItemClick(position: Int) {
        labels[position].select = !labels[position].select
        adapter.notifyItemChanged(position)
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
