package com.nio.vomorderuisdk.feature.contract

import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo
import com.nio.vomuicore.base.BActivityMvp
import com.niohouse.orderuisdk.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/** The contracts of an order (extra "orderNo"): one row each, the valid ones only. */
abstract class AbsContractActivity : BActivityMvp() {
    protected lateinit var llContracts: LinearLayout

    override fun getLayoutId() = R.layout.act_contract

    override fun initPresenter() {}

    override fun initView() {
        llContracts = findViewById(R.id.ll_contracts)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        showLoading()
        @Suppress("UNCHECKED_CAST")
        val valid = `AbsContractActivity$$Lambda$5`.INSTANCE as Function<List<ContractInfo>, List<ContractInfo>>
        addDisposable(OrderRepositoryImp.getInstance()!!.fetchContractInfos(intent.getStringExtra("orderNo"))
                .map { entry -> entry.resultData ?: emptyList() }
                .map(valid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(Consumer { list -> showContracts(list) }, errorConsumer()))
    }

    /** What to do when the contracts cannot be loaded. */
    protected abstract fun errorConsumer(): Consumer<Throwable>

    protected abstract fun showContracts(contracts: List<ContractInfo>)

    companion object {
        /** The contracts that are still valid. */
        @JvmStatic
        fun convertList(list: List<*>): List<ContractInfo> = list.filterIsInstance<ContractInfo>().filter { it.isValid == 1 }
    }
}
