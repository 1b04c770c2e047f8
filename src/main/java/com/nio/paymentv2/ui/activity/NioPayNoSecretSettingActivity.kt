package com.nio.paymentv2.ui.activity

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nio.paymentsdk.NioPaySdk
import com.nio.paymentsdk.base.BaseActivity
import com.nio.paymentsdk.base.BaseError
import com.nio.paymentsdk.bean.PaySignModeBean
import com.nio.paymentsdk.net.INetCallBack
import com.nio.paymentsdk.net.PayApi
import com.nio.paymentsdk.net.RetrofitPayFactory
import com.nio.paymentsdk.ui.view.onChannelTapped
import com.nio.paymentsdk.ui.view.NioPayNoSecretSettingLinearLayout

/**
 * No-password (免密) payment setting: the sign status of each channel from the pay server; a tap on an unsigned
 * channel asks to open it and signs it, a signed one explains its use. A sign that is not confirmed offers a refresh.
 */
class NioPayNoSecretSettingActivity : BaseActivity() {
    private lateinit var setting: NioPayNoSecretSettingLinearLayout
    private val api by lazy { RetrofitPayFactory.getInstance().createService(PayApi::class.java) }
    private val refreshDialog by lazy { NioPayNoSecretRefreshDialogProvider(this)() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setting = NioPayNoSecretSettingLinearLayout(this)
        setContentView(setting)
        setting.onChannelTapped(::onChange)
        refreshResult()
    }

    /** Reads the sign status again. */
    fun refreshResult() {
        showLoading()
        NioPaySdk.deliver(api.signModes(), object : INetCallBack<List<PaySignModeBean>> {
            override fun onSuccess(result: List<PaySignModeBean>) {
                dismissLoading()
                refreshDialog.dismiss()
                setting.setData(result)
            }

            override fun onError(error: BaseError) {
                dismissLoading()
                refreshDialog.show()
            }
        }) { Gson().fromJson(it, Array<PaySignModeBean>::class.java).toList() }
    }

    private fun onChange(payChannel: String, status: String?) {
        if (setting.isSigned()) {
            NioPayUsageDescriptionActivity.start(this, "已开通免密支付：小额订单将自动从该渠道扣款，可随时在此关闭。")
            return
        }
        NioPayNoSecretSettingDialogProvider(this)()
            .setMsg("开通后，小额订单无需输入密码即可完成支付")
            .setRightListener { sign(payChannel) }
            .show()
    }

    private fun sign(payChannel: String) {
        showLoading()
        val body = JsonObject().apply { addProperty("sign_mode", payChannel) }
        NioPaySdk.deliver(api.sign(body), object : INetCallBack<String?> {
            override fun onSuccess(result: String?) {
                dismissLoading()
                setting.setOpenStatus(result ?: "UNSIGNED")
                if (result != "SIGNED") refreshDialog.show()
            }

            override fun onError(error: BaseError) {
                dismissLoading()
                refreshDialog.show()
            }
        }) { it.asJsonObject.get("sign_status")?.asString }
    }
}
