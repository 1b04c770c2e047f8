package com.nio.vomorderuisdk.feature.cartab.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.feature.cartab.v2.view.MyCarOrderView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The car tab: fetches the car order and shows it in the order view. */
class MyCarAllView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val orderView = MyCarOrderView(context)
    private val disposables = CompositeDisposable()

    init {
        addView(orderView)
    }

    /** Loads the car of this configuration (or else of this order) and shows it. */
    fun setTestOrderData(confNo: String?, orderNo: String?) {
        disposables.add(OrderRepositoryImp.getInstance()!!.fetchMyCarInfo(confNo, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entry -> orderView.setOrderData(null, entry.resultData, 1, null) }, MyCarAllViewErrorConsumer.INSTANCE))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    companion object {
        @JvmStatic
        fun onCarOrderError(e: Throwable) {
            Log.e("MyCarAllView", "car order not loaded", e)
        }
    }
}
