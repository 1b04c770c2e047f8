/*
 * Asks its presenter for certificate types and shows them in a list with a subtitle and tips, or
 * shows an error state when no data arrives. initPresenter must run before initData, because
 * loadData goes through the lateinit presenter. initView must run before results come back,
 * because showCertificateTypes uses the lateinit adapter. The error layout's refresh calls
 * loadData again. A successful result for request 100 is passed back to the caller and closes the
 * screen.
 */
package com.nio.app.certificate.ui.feature.add

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.nio.app.certificate.data.bean.CertificateTypeListWrapperBean
import com.nio.app.certificate.ui.adapter.CertificateAddAdapter
import com.nio.app.otd.R
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.view.EmptyLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.act_certificates_add.*

class CertificatesAddActivity : BActivityMvp(), View.OnClickListener, CertificatesAddView {

	lateinit var mPresenter: CertificatesAddPresenter<CertificatesAddView>
	lateinit var mAdapter: CertificateAddAdapter

	companion object {}

	override fun getLayoutId(): Int {
		return R.layout.act_certificates_add
	}

	override fun initData() {
		loadData()
	}

	private fun loadData() {
		mPresenter.loadData()
	}

	override fun initPresenter() {
		mPresenter = CertificatesAddPresenterImp()
		mPresenter.onAttach(this)
	}

	override fun initView() {

		findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
		// Retry from the error state repeats the same presenter request.
		m_empty_layout.setOnRefreshListener { loadData() }
		recyclerview.layoutManager = LinearLayoutManager(this)
		mAdapter = CertificateAddAdapter(this)
		recyclerview.adapter = mAdapter
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Request 100 came back successful: pass the result on and close this page.
		if (resultCode == Activity.RESULT_OK && 100 == requestCode) {
			setResult(Activity.RESULT_OK, null)
			finish()
		}

	}

	private fun showError() {
		ll_main_content.visibility = View.GONE
		m_empty_layout.setStatus(EmptyLayout.Status.PORT_ERROR)
	}

	// Null data means the load failed. Non-null data with null types keeps the adapter's previous
	// list, while the title and desc still update.
	override fun showCertificateTypes(data: CertificateTypeListWrapperBean?) {
		if (data != null) {
			ll_main_content.visibility = View.VISIBLE
			m_empty_layout.setStatus(EmptyLayout.Status.NONE)
			data.types?.let {
				mAdapter.setTypes(it)
			}
			tv_sub_title.text = data.title
			tv_tips.text = data.desc
		} else {
			showError()
		}
	}

	@SensorsDataInstrumented
	override fun onClick(v: View?) {
		// Only the back icon is handled; the tracking call after this runs for every click.
		when (v?.id) {
			R.id.iv_back -> onBackPressed()
			else -> Unit
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}
}
