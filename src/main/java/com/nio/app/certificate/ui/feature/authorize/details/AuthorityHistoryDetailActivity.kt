/*
 * Shows the details of one authority history entry: its title, one row view per detail item
 * stacked in a container, and a certificate view. The data arrives as a parcelable extra, which
 * the companion's start method puts under the same key that initData reads back. initView binds
 * the views and the back button, and initData then fills them. initView has to run first, or
 * reading the lateinit views throws.
 */
package com.nio.app.certificate.ui.feature.authorize.details

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.app.certificate.data.bean.AuthorityDetailWrapperBean
import com.nio.app.certificate.ui.view.AuthorityCertificateView
import com.nio.app.certificate.ui.view.AuthorityDetailItemView
import com.nio.app.otd.R
import com.nio.vomuicore.base.BActivityMvp

class AuthorityHistoryDetailActivity : BActivityMvp() {

    private lateinit var detailData: AuthorityDetailWrapperBean
    private lateinit var titleView: TextView
    private lateinit var detailsContainer: LinearLayout
    private lateinit var certificateView: AuthorityCertificateView

    override fun getLayoutId(): Int {
        return R.layout.activity_authority_history_detail
    }

    override fun initPresenter() {
    }

    override fun initData() {
        detailData = intent.getParcelableExtra(EXTRA_DATA)
        with(detailData) {
            titleView.text = title
            // A null details list adds no rows. Each item becomes a new AuthorityDetailItemView,
            // appended in list order.
            details?.forEach {
                AuthorityDetailItemView(this@AuthorityHistoryDetailActivity).apply {
                    setData(it)
                    detailsContainer.addView(this)
                }
            }
            // Without a certificate, the layout's certificate view is left unfilled.
            certificate?.let { certificateView.setData(it) }
            // These instances are created but never attached to the layout
            AuthorityCertificateView(this@AuthorityHistoryDetailActivity)
            AuthorityCertificateView(this@AuthorityHistoryDetailActivity, null)
            AuthorityCertificateView(this@AuthorityHistoryDetailActivity, null, 0)
        }
    }

    override fun initView() {
        // The back button is handled by BackClickListener, which is given this activity.
        findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener(BackClickListener(this))

        titleView = findViewById(R.id.tv_title)
        detailsContainer = findViewById(R.id.ll_details)
        certificateView = findViewById(R.id.acv_certificate)
    }

    companion object {
        private const val EXTRA_DATA = "data"
        fun start(context: Context, bean: AuthorityDetailWrapperBean) {
            Intent(context, AuthorityHistoryDetailActivity::class.java).apply {
                putExtra(EXTRA_DATA, bean)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
