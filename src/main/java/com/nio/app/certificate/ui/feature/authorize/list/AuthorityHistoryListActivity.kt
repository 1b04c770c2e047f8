package com.nio.app.certificate.ui.feature.authorize.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.data.bean.AuthorityDetailWrapperBean
import com.nio.app.certificate.data.bean.AuthorityHistoryItemBean
import com.nio.app.certificate.ui.adapter.AuthorityHistoryListAdapter
import com.nio.app.certificate.ui.feature.authorize.details.AuthorityHistoryDetailActivity
import com.nio.app.certificate.ui.feature.authorize.details.BackClickListener
import com.nio.app.otd.R
import com.nio.core.http.entry.BaseEntry
import com.nio.app.certificate.data.bean.AuthorityHistoryListWrapperBean
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.base.IBaseViewMvp
import io.reactivex.observers.DisposableObserver

interface AuthorityHistoryListView : IBaseViewMvp {
    fun showHistory(list: MutableList<AuthorityHistoryItemBean>)
}

/** The answer to the history request: its rows go to the page; a refusal's or failure's message is shown. */
class HistoryObserver(private val presenter: AuthorityHistoryPresenter<*>) :
    DisposableObserver<BaseEntry<AuthorityHistoryListWrapperBean>>() {
    override fun onNext(entry: BaseEntry<AuthorityHistoryListWrapperBean>) {
        val view = presenter.mMvpView ?: return
        if (entry.isSuccess) view.showHistory(entry.resultData?.list ?: mutableListOf()) else view.showPageMessage(0, entry.resultDesc)
    }

    override fun onError(e: Throwable) {
        presenter.mMvpView?.showPageMessage(0, e.message)
    }

    override fun onComplete() {}
}

/** The history of the authorizations the user granted; a row opens its details. */
class AuthorityHistoryListActivity : BActivityMvp(), AuthorityHistoryListView, AuthorityHistoryListAdapter.OnItemClickListener {
    private val presenter = AuthorityHistoryPresenter<AuthorityHistoryListView>()
    private val adapter = AuthorityHistoryListAdapter()

    override fun getLayoutId() = R.layout.act_certificate_list

    override fun initView() {
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<android.widget.TextView>(R.id.tv_title).setText(R.string.cer_history)
        adapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerview).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun initPresenter() = presenter.onAttach(this)

    override fun initData() = presenter.loadData()

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showHistory(list: MutableList<AuthorityHistoryItemBean>) = adapter.setItems(list)

    override fun onItemClick(data: AuthorityDetailWrapperBean?) {
        data?.let { AuthorityHistoryDetailActivity.start(this, it) }
    }
}
