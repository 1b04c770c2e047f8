package com.nio.app.certificate.ui.feature.management.look

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.nio.app.certificate.data.bean.CertificateDetailsBean
import com.nio.app.certificate.data.enum_.UploadStatus
import com.nio.app.certificate.ui.feature.authorize.details.BackClickListener
import com.nio.app.certificate.ui.feature.management.MyCertificateUploadPresenterImp
import com.nio.app.certificate.ui.feature.management.MyCertificateUploadView
import com.nio.app.certificate.ui.view.OcrBaseView
import com.nio.app.certificate.ui.view.dialog.MyCertificateManagerDialog
import com.nio.app.otd.R
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.view.picker.view.DialogBuilder

/** One certificate (extra type): its number and uploaded pictures; the top-right button deletes it. */
class MyCertificateLookActivity : BActivityMvp(), MyCertificateUploadView {
    private val presenter = MyCertificateUploadPresenterImp<MyCertificateUploadView>()
    private val bizData get() = JsonObject().apply { addProperty("type", intent.getStringExtra(EXTRA_TYPE)) }
    private val ivRight: ImageView by lazy(MyCertificateLookActivityIvRight2(this))

    override fun getLayoutId() = R.layout.act_certificate_upload

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        ivRight.visibility = View.VISIBLE
        findViewById<View>(R.id.tv_commit).visibility = View.GONE
    }

    override fun initPresenter() = presenter.onAttach(this)

    override fun initData() = presenter.queryUploadIdentityInfo(bizData)

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showUploadLoading() = showLoading()

    override fun dismissUploadLoading() = hideLoading()

    override fun showIdentityInfo(bean: CertificateDetailsBean) {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.cer_detail_line, bean.typeName, bean.number)
        findViewById<OcrBaseView>(R.id.ocr_view).apply { uploadStatus = UploadStatus.UPLOADED }.showImageList(bean.files ?: mutableListOf(), 0)
    }

    /** The manager dialog: its delete option deletes the certificate once the dialog has closed. */
    fun showManagerDialog() {
        MyCertificateManagerDialog(DialogBuilder.newDialog(this).setGravity(android.view.Gravity.BOTTOM)).apply {
            setListener(object : MyCertificateManagerDialog.ClickInterface {
                override fun mOnCancelClick() = dismiss()
                override fun mOnOkClick() = dismiss()
                override fun onDismiss(isDelete: Boolean) {
                    if (isDelete) presenter.deleteCertificate(bizData)
                }
            })
        }.show()
    }

    override fun onDeleteSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        fun start(activity: Activity, type: String?) =
            activity.startActivityForResult(Intent(activity, MyCertificateLookActivity::class.java).putExtra(EXTRA_TYPE, type), 1)
    }
}

/** The top-right button: opens the manager dialog. */
internal class MyCertificateLookActivityIvRightClick(private val ivRight: MyCertificateLookActivityIvRight2) : View.OnClickListener {
    override fun onClick(v: View) = (v.context as MyCertificateLookActivity).showManagerDialog()
}
