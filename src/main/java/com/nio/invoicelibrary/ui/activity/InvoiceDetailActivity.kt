package com.nio.invoicelibrary.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.common.base.utils.ToastUtil
import com.nio.invoicelibrary.R
import com.nio.invoicelibrary.api.InvoiceApi
import com.nio.invoicelibrary.ui.fragment.ElectronicDetailFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The invoice of the order EXTRA_ORDER_NO (of kind EXTRA_ORDER_TYPE), shown by ElectronicDetailFragment. */
class InvoiceDetailActivity : AppCompatActivity() {
    @JvmField
    var orderType = 0
    lateinit var scrollView: ScrollView
    lateinit var fragmentContainer: FrameLayout
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderType = intent.getIntExtra(EXTRA_ORDER_TYPE, 0)
        fragmentContainer = FrameLayout(this).apply { id = R.id.invoice_detail_container }
        scrollView = ScrollView(this).apply { addView(fragmentContainer) }
        setContentView(scrollView)
        if (savedInstanceState == null) refreshDetail(intent.getStringExtra(EXTRA_ORDER_NO))
    }

    /** Loads the order's invoice again and shows it on a new page. */
    fun refreshDetail(orderNo: String?) {
        disposable?.dispose()
        disposable = InvoiceApi.get().detail(orderNo.orEmpty())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess && !isFinishing) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.invoice_detail_container, ElectronicDetailFragment.newInstance(it.data)).commitAllowingStateLoss()
                } else {
                    ToastUtil.show(this, it.message)
                }
            }, { ToastUtil.show(this, it.message) })
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_ORDER_NO = "order_no"
        const val EXTRA_ORDER_TYPE = "order_type"
    }
}
