package com.nio.app.certificate.ui.feature.management

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.nio.app.certificate.data.bean.CertificateDetailsBean
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.app.certificate.data.enum_.UploadStatus
import com.nio.app.certificate.ui.feature.authorize.details.BackClickListener
import com.nio.app.certificate.ui.view.OcrBaseView
import com.nio.app.certificate.ui.view.OnItemClickInterface
import com.nio.app.otd.R
import com.nio.vomuicore.base.BActivityMvp
import java.io.File

/**
 * Adding or changing one certificate (extras type, type_name): each of its pictures is taken (OCR, camera or gallery)
 * and put into the box; once all are there, commit saves the certificate and the page closes with RESULT_OK.
 */
class MyCertificateUploadActivity : BActivityMvp(), MyCertificateUploadView, OnItemClickInterface {
    private val presenter = MyCertificateUploadPresenterImp<MyCertificateUploadView>()
    private val type get() = intent.getStringExtra(EXTRA_TYPE).orEmpty()
    private lateinit var helper: CertificateManagerHelper
    private lateinit var ocrView: OcrBaseView
    private lateinit var tvCommit: TextView

    override fun getLayoutId() = R.layout.act_certificate_upload

    override fun initView() {
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(EXTRA_TYPE_NAME)
        ocrView = findViewById(R.id.ocr_view)
        ocrView.mListener = this
        tvCommit = findViewById(R.id.tv_commit)
        tvCommit.setOnClickListener { onCommitClick() }
    }

    override fun initPresenter() {
        presenter.onAttach(this)
        helper = CertificateManagerHelper(this, type)
    }

    override fun initData() = presenter.queryUploadIdentityInfo(JsonObject().apply { addProperty("type", type) })

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showUploadLoading() = showLoading()

    override fun dismissUploadLoading() = hideLoading()

    override fun showIdentityInfo(bean: CertificateDetailsBean) {
        val files = bean.files ?: mutableListOf()
        ocrView.uploadStatus = if (bean.number == null) UploadStatus.NOT_UPLOAD else UploadStatus.EDIT
        ocrView.showImageList(files, 0)
        tvCommit.isEnabled = files.all { it.uploadedImg != null }
    }

    override fun onItemClick(path: CertificateFileItemBean?, status: UploadStatus) {
        path?.let { helper.handleFileItem(it, status) }
    }

    /** A picture taken or chosen is copied into the cache and put into the box. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val item = helper.fileItem
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || item == null || uri == null) return
        val file = File(cacheDir, "certificate_" + (item.fileName ?: "picture"))
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        showUploadLoading()
        presenter.uploadImageToBox(item, file.absolutePath)
    }

    override fun onBoxUploaded(bean: CertificateFileItemBean, success: Boolean) {
        dismissUploadLoading()
        if (success) ocrView.refresh() else T.makeTextSuccess(getString(R.string.cer_upload_failed))
    }

    override fun onUploadImageReady() {
        tvCommit.isEnabled = true
    }

    override fun onCommitClick() {
        presenter.uploadIdentityInfo(JsonObject().apply {
            addProperty("type", type)
            add("images", JsonArray().apply { ocrView.photoView.mList.forEach { add(it.uploadedImg) } })
        })
    }

    override fun onUploadSuccess() {
        helper.deleteLocalPictures()
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_TYPE_NAME = "type_name"

        fun intent(context: Context, type: String?, typeName: String?): Intent =
            Intent(context, MyCertificateUploadActivity::class.java).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_TYPE_NAME, typeName)
    }
}
