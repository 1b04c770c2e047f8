package com.nio.vomorderuisdk.feature.cartab.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowBean
import com.nio.vomorderuisdk.feature.order.details.view.FellowManagerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The car tab of a configured car: the fellow who serves the configuration. */
class MyCarVideoAllView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var fellowBean: FellowBean? = null
    private val fellowManagerView = FellowManagerView(context)
    private val disposables = CompositeDisposable()

    init {
        addView(fellowManagerView)
    }

    fun loadFellow(confNo: String) {
        disposables.add(OrderRepositoryImp.getInstance()!!.queryFellowInfoByConfNo(confNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyCarVideoFellowObserver(this)))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    companion object {
        @JvmStatic
        fun `_access$202`(view: MyCarVideoAllView, bean: FellowBean?): FellowBean? {
            view.fellowBean = bean
            return bean
        }

        @JvmStatic
        fun `_access$200`(view: MyCarVideoAllView): FellowBean? = view.fellowBean

        @JvmStatic
        fun `_access$300`(view: MyCarVideoAllView): FellowManagerView = view.fellowManagerView
    }
}
