package com.nio.vomorderuisdk.feature.order.details.pe

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.com.evsano.permission.IPermissionCallback
import com.nio.vomorderuisdk.domain.bean.charge.PEInvoiceInfo
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.messenger.Messenger
import com.nio.vomuicore.view.dialog.CommonAlertDialog
import com.nio.vomuicore.view.picker.view.DialogBuilder
import com.niohouse.orderuisdk.R
import io.reactivex.functions.Consumer

/** A PE (charging pile) order (extra "orderNo"): its survey number to copy, its invoice, and its contract to download. */
class PEDetailActivity : BActivityMvp() {
    private val presenter = PeDetailPresenter()
    private var storageCallback: IPermissionCallback? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvExploreNo: TextView
    private lateinit var tvInvoice: TextView

    override fun getLayoutId() = R.layout.act_pe_detail

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvExploreNo = findViewById(R.id.tv_explore_no)
        tvInvoice = findViewById(R.id.tv_invoice)
        findViewById<View>(R.id.tv_download).setOnClickListener { presenter.downloadContract() }
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            CommonAlertDialog(DialogBuilder.newDialog(this), getString(R.string.app_order_pe_cancel_tip),
                    getString(R.string.app_vom_i_know), getString(R.string.app_order_cancel),
                    `PeDetailPresenter$$Lambda$3`.INSTANCE, null).show()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        Messenger.getInstance().register(this, "UPDATE_PE_ORDER", `PEDetailActivity$$Lambda$4`(this) as Consumer<Any?>)
        handleInitView(intent.getStringExtra(KEY_ORDER_NO))
    }

    /** (Re)loads the PE order. */
    fun handleInitView(orderNo: String?) {
        presenter.queryDetail(orderNo)
    }

    fun showDetail(detail: PEDetailModel, invoice: PEInvoiceInfo?) {
        tvTitle.text = detail.getTitleModel().title
        tvExploreNo.text = detail.getPeInfo().exploreNo
        tvExploreNo.setOnClickListener(CopyExploreNoClickListener(detail))
        tvInvoice.visibility = if (invoice == null) View.GONE else View.VISIBLE
        if (invoice != null) tvInvoice.setOnClickListener(InvoiceClickListener(detail, invoice))
    }

    /** Asks for the storage permission and tells the callback the answer. */
    fun requestStorage(callback: IPermissionCallback) {
        if (ContextCompat.checkSelfPermission(this, STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted(mutableListOf(STORAGE), true)
        } else {
            storageCallback = callback
            ActivityCompat.requestPermissions(this, arrayOf(STORAGE), REQUEST_STORAGE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val callback = storageCallback ?: return
        if (requestCode != REQUEST_STORAGE) return
        storageCallback = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted(permissions.toMutableList(), true)
        } else {
            callback.onDenied(permissions.toMutableList(), !ActivityCompat.shouldShowRequestPermissionRationale(this, STORAGE))
        }
    }

    override fun onDestroy() {
        Messenger.getInstance().unregister(this)
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        private const val KEY_ORDER_NO = "orderNo"
        private const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
        private const val REQUEST_STORAGE = 2

        @JvmStatic
        fun instance(context: Context, orderNo: String?) {
            context.startActivity(Intent(context, PEDetailActivity::class.java).putExtra(KEY_ORDER_NO, orderNo))
        }
    }
}
