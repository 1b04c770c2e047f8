package com.nio.paymentv2.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.nio.paymentsdk.NioPaySdk
import com.nio.paymentsdk.base.BaseActivity
import com.nio.paymentsdk.base.BaseError
import com.nio.paymentsdk.bean.ManagerItemInfo
import com.nio.paymentsdk.net.INetCallBack
import com.nio.paymentsdk.net.PayApi
import com.nio.paymentsdk.net.RetrofitPayFactory
import com.nio.paymentsdk.ui.adapter.ComRecyclerAdapter
import com.nio.paymentsdk.ui.view.NioPayBottomDialog

/** Auto-pay (代扣) agreements from the pay server; a tap shows one, a failed load says why. */
class NioPayAutoPayManagerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) }
        setContentView(list)
        showLoading()
        val api = RetrofitPayFactory.getInstance().createService(PayApi::class.java)
        NioPaySdk.deliver(api.autoPayList(), object : INetCallBack<List<ManagerItemInfo>> {
            override fun onSuccess(result: List<ManagerItemInfo>) {
                dismissLoading()
                list.adapter = ComRecyclerAdapter(result, { it.name + (it.subName?.let { sub -> "\n" + sub } ?: "") }) {
                    NioPayBottomDialog(this@NioPayAutoPayManagerActivity, it.name, it.subName).show()
                }
            }

            override fun onError(error: BaseError) {
                dismissLoading()
                NioPayAutoPayErrorDialogProvider(this@NioPayAutoPayManagerActivity)().setMsg(error.errorMessage).show()
            }
        }) { Gson().fromJson(it, Array<ManagerItemInfo>::class.java).toList() }
    }
}
