package com.nio.so.destination.feature.main

import android.os.Bundle
import com.nio.so.commonlib.base.BaseHeaderActivity
import com.nio.so.commonlib.base.http.BaseException
import com.nio.so.commonlib.base.http.HttpObserver
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.commonlib.utils.FragmentUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.destination.R
import com.nio.so.destination.data.CityData
import com.nio.so.destination.feature.main.fragment.CityListFragment
import com.nio.so.destination.feature.main.fragment.CreateOrderFragment
import com.nio.so.destination.feature.main.mvp.DestinationApi
import com.nio.so.destination.view.evaluate.EvaluateDialog
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Destination travel: the served cities, then the order form of the picked city. A link with an orderNo
 * (nio://so/destination?orderNo=) rates that finished order.
 */
class DestinationHomeActivity : BaseHeaderActivity() {
    val cities = ArrayList<CityData>()
    var selectedCity: CityData? = null
        private set
    var isCityListShown = false

    override fun getLayoutId() = R.layout.destination_act_home

    override fun getTitleText(): String = getString(R.string.destination_title)

    override fun initData() {
        intent.data?.getQueryParameter("orderNo")?.let { EvaluateDialog(this, it).show() }
        RetrofitFactory.getInstanceV2().getService(DestinationApi::class.java).getCities()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : HttpObserver<MutableList<CityData>>("cities") {
                override fun onSuccess(response: BaseResponse<MutableList<CityData>>) {
                    cities.clear()
                    response.data?.let { cities.addAll(it) }
                    FragmentUtils.showFragment(supportFragmentManager, CityListFragment(), R.id.flDestinationContent, false, true)
                }

                override fun onFail(e: BaseException) = ToastUtils.show(this@DestinationHomeActivity, e.message)
            })
    }

    fun selectCity(city: CityData) {
        selectedCity = city
        FragmentUtils.showFragment(supportFragmentManager, CreateOrderFragment(), R.id.flDestinationContent, false, true)
    }
}
