package com.nio.vomorderuisdk.feature.cartab.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.feature.cartab.model.SurpriseBoxBean
import com.nio.vomuicore.utils.RecordUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The surprise box of the car tab: shown when there is one, a tap opens its link. */
class SurpriseBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    init {
        visibility = GONE
    }

    private var disposable: Disposable? = null
    private var reloadOnAttach = false

    fun load() {
        disposable?.dispose()
        disposable = OrderRepositoryImp.getInstance()!!.querySurpriseBox2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entry -> update(entry.resultData) }, { visibility = GONE })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (reloadOnAttach) {
            reloadOnAttach = false
            load()
        }
    }

    override fun onDetachedFromWindow() {
        val d = disposable
        if (d != null && !d.isDisposed) {
            d.dispose()
            reloadOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    fun update(bean: SurpriseBoxBean?) {
        visibility = if (bean?.link.isNullOrEmpty()) GONE else VISIBLE
        if (bean != null) setOnClickListener(SurpriseBoxClickListener(this, bean))
    }

    private fun record(link: String?) {
        RecordUtil.getInstance().setPage("car_page2").put("link", link).record("carpage_surprisebox_click")
    }

    companion object {
        @JvmStatic
        fun `_access$000`(view: SurpriseBoxView, link: String?) {
            view.record(link)
        }

        @JvmStatic
        fun `_access$100`(view: SurpriseBoxView): Context = view.context
    }
}
