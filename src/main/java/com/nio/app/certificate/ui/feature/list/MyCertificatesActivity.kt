package com.nio.app.certificate.ui.feature.list

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.data.bean.CertificateItemBean
import com.nio.app.certificate.data.bean.CertificateListWrapperBean
import com.nio.app.certificate.ui.adapter.MyCertificateListAdapter
import com.nio.app.certificate.ui.feature.authorize.details.BackClickListener
import com.nio.app.certificate.ui.feature.management.look.MyCertificateLookActivity
import com.nio.app.certificate.ui.view.dialog.ChooseCertificateDialog
import com.nio.app.otd.R
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.view.picker.view.DialogBuilder

/**
 * My certificates: a row opens the certificate. Opened for an order (extras order_no, type, authorization_no), it
 * lets the user choose the certificates of that type and grants them to the order.
 */
class MyCertificatesActivity : BActivityMvp(), MyCertificatesView {
    private val presenter = MyCertificatesPresenter()
    private val adapter = MyCertificateListAdapter { MyCertificateLookActivity.start(this, it.type) }

    override fun getLayoutId() = R.layout.act_certificate_list

    override fun initView() {
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<android.widget.TextView>(R.id.tv_title).setText(R.string.cer_my_certificates)
        findViewById<RecyclerView>(R.id.recyclerview).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun initPresenter() = presenter.onAttach(this)

    override fun initData() {
        presenter.loadData()
        if (intent.hasExtra(EXTRA_ORDER_NO)) presenter.loadChooseList(intent.getStringExtra(EXTRA_TYPE).orEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) presenter.loadData()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showCertificateList(bean: CertificateListWrapperBean) {
        adapter.items = bean.list.orEmpty()
    }

    override fun showChooseList(list: List<CertificateItemBean>) {
        ChooseCertificateDialog(DialogBuilder.newDialog(this)).showWithData(list) {
            presenter.grant(intent.getStringExtra(EXTRA_ORDER_NO)!!, it, intent.getStringExtra(EXTRA_AUTHORIZATION_NO))
        }
    }

    override fun onGranted() {
        Toast.makeText(this, R.string.cer_granted, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_ORDER_NO = "order_no"
        const val EXTRA_TYPE = "type"
        const val EXTRA_AUTHORIZATION_NO = "authorization_no"
    }
}
