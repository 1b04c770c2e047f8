package com.nio.vomorderuisdk.feature.contract

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.nio.vomcore.api.APICallback
import com.nio.vomcore.base.BaseError
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.view.loading.LoadingDialog
import com.niohouse.orderuisdk.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A signed contract's document (extra "contractNo"), shown in a web view while a spinner runs. */
class ServiceContractActivity : BActivityMvp() {
    private lateinit var webView: WebView
    private lateinit var loadingDialog: LoadingDialog

    override fun getLayoutId() = R.layout.act_service_contract

    override fun initPresenter() {}

    override fun initView() {
        webView = findViewById(R.id.web_view)
        loadingDialog = LoadingDialog(this)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        loadingDialog.show()
        val callback: APICallback<String> = `ServiceContractActivity$1`(this)
        addDisposable(OrderRepositoryImp.getInstance()!!.fetchResponseBody(intent.getStringExtra(KEY_CONTRACT_NO))
                .map { it.string() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ html -> callback.onSuccess(html) }, { e -> callback.onError(BaseError(null, e.message)) }))
    }

    companion object {
        private const val KEY_CONTRACT_NO = "contractNo"

        @JvmStatic
        fun getLoadingDialog(activity: ServiceContractActivity): LoadingDialog = activity.loadingDialog

        @JvmStatic
        fun getWebView(activity: ServiceContractActivity): WebView = activity.webView

        @JvmStatic
        fun instance(context: Context, contractNo: String?) {
            context.startActivity(Intent(context, ServiceContractActivity::class.java).putExtra(KEY_CONTRACT_NO, contractNo))
        }
    }
}
