package com.nio.app.certificate.ui.feature.authorize.apply

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.nio.app.certificate.data.bean.AuthorityApplicationWrapperBean
import com.nio.app.certificate.data.domain.repository.Repository4MyCertificate
import com.nio.app.certificate.ui.feature.authorize.details.BackClickListener
import com.nio.app.certificate.ui.view.AuthorityDetailItemView
import com.nio.app.otd.R
import com.nio.core.http.entry.BaseEntry
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.base.BasePresenterMvp
import com.nio.vomuicore.base.IBaseViewMvp
import io.reactivex.functions.Consumer

interface AuthorizationApplicationView : IBaseViewMvp {
    fun showApplication(bean: AuthorityApplicationWrapperBean)
    fun onApproved()
}

/** An application for access to the user's certificates (batch batchNo): its details, and approving it. */
class AuthorizationApplicationPresenter : BasePresenterMvp<AuthorizationApplicationView>() {
    fun loadData(batchNo: String) {
        addDisposable(Repository4MyCertificate.getInstance().queryAuthorizationApplicationDetails(batchNo)
            .doOnSubscribe { showLoading() }.doFinally { hideLoading() }
            .subscribe(answer { mMvpView?.showApplication(it!!) }, failure()))
    }

    fun approve(batchNo: String) {
        addDisposable(Repository4MyCertificate.getInstance().approveAuthorizationApplication(batchNo)
            .doOnSubscribe { showLoading() }.doFinally(ApproveAuthorizationApplicationAction(this))
            .subscribe(answer { mMvpView?.onApproved() }, failure()))
    }

    private fun <T> answer(onData: (T?) -> Unit) = Consumer<BaseEntry<T>> {
        if (it.isSuccess) onData(it.resultData) else mMvpView?.showPageMessage(0, it.resultDesc)
    }

    private fun failure() = Consumer<Throwable> { mMvpView?.showPageMessage(0, it.message) }
}

/** The page of an application for access to the user's certificates (extra batch_no); the user approves it here. */
class AuthorizationApplicationActivity : BActivityMvp(), AuthorizationApplicationView {
    private val presenter = AuthorizationApplicationPresenter()
    private val batchNo get() = intent.getStringExtra(EXTRA_BATCH_NO).orEmpty()

    override fun getLayoutId() = R.layout.activity_authority_history_detail

    override fun initView() {
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.tv_approve).setOnClickListener { presenter.approve(batchNo) }
    }

    override fun initPresenter() = presenter.onAttach(this)

    override fun initData() = presenter.loadData(batchNo)

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showApplication(bean: AuthorityApplicationWrapperBean) {
        findViewById<TextView>(R.id.tv_title).text = bean.title
        val details = findViewById<LinearLayout>(R.id.ll_details)
        bean.details?.forEach { details.addView(AuthorityDetailItemView(this).apply { setData(it) }) }
        findViewById<TextView>(R.id.tv_approve).visibility = android.view.View.VISIBLE
    }

    override fun onApproved() {
        Toast.makeText(this, R.string.cer_approved, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_BATCH_NO = "batch_no"
    }
}
