/*
 * Lists service groups: initView wires the back button and a vertical list with its adapter, and
 * initPresenter loads the groups from the repository into that adapter. The load is kept in a
 * disposable set that is disposed when the activity is destroyed.
 */
package com.nio.app.favoritecar.activity

import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.favoritecar.R
import com.nio.app.favoritecar.adapter.ServiceItemWholeAdapter
import com.nio.app.favoritecar.data.bean.ServicesGroupBean
import com.nio.app.favoritecar.data.domain.repository.Repository4FavoriteCar
import com.nio.vomuicore.base.BActivityMvp
import io.reactivex.disposables.CompositeDisposable

class ServiceGroupActivity : BActivityMvp() {
    private var backButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ServiceItemWholeAdapter? = null
    private var servicesGroups: List<ServicesGroupBean>? = null
    private val disposables = CompositeDisposable()
    override fun getLayoutId(): Int {
        return R.layout.favorite_car_service_group_activity
    }

    override fun initData() {

    }

    override fun initPresenter() {
        showLoading()
        val data = intent?.data
        // Null when the launching intent has no data URI or no status parameter, and the value is
        // passed on as it is.
        val status = data?.getQueryParameter("status")
        disposables.add(Repository4FavoriteCar.get()
                .getServicesGroups(status)
                .doFinally {
                    showContentView()
                    recyclerView?.adapter?.notifyDataSetChanged()
                }.subscribe({
                    servicesGroups = it
                    adapter!!.list = servicesGroups
                }) {
                    // On failure the list keeps its previous contents, and the error is only
                    // logged.
                    Log.e("ServiceGroupActivity", "Failed to load service groups", it)
                })
    }

    override fun initView() {
        backButton = findViewById(R.id.ivBack)
        recyclerView = findViewById(R.id.rvServiceGroup)
        backButton?.setOnClickListener {
            finish()
        }
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ServiceItemWholeAdapter(this)
        recyclerView?.adapter = adapter
    }

    override fun onDestroy() {
        // Cancels a pending load so its success and error callbacks no longer run after the
        // activity is gone.
        disposables.dispose()
        super.onDestroy()
    }
}
