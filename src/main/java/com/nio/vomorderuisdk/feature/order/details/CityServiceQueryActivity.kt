package com.nio.vomorderuisdk.feature.order.details

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.utils.AppToast
import com.niohouse.orderuisdk.R

/** The services and discount of a registration city. */
class CityServiceQueryActivity : BActivityMvp() {
    private lateinit var tvCity: TextView
    private lateinit var tvDiscount: TextView

    override fun getLayoutId() = R.layout.act_city_service_query

    override fun initPresenter() {}

    override fun initView() {
        tvCity = findViewById(R.id.tv_city)
        tvDiscount = findViewById(R.id.tv_discount)
    }

    override fun initData() {
        val cityName = intent.getStringExtra(KEY_CITY_NAME)
        tvCity.text = cityName
        addDisposable(OrderRepositoryImp.getInstance()!!.queryCityDiscount(intent.getStringExtra(KEY_LATITUDE),
                intent.getStringExtra(KEY_LONGITUDE), intent.getStringExtra(KEY_CITY_ID), cityName, null, null)
                .subscribe({ entry -> if (entry.isSuccess()) tvDiscount.text = entry.resultData?.discountDesc else AppToast.show(entry.resultDesc) },
                        { e -> AppToast.show(e.message) }))
    }

    companion object {
        private const val KEY_LATITUDE = "latitude"
        private const val KEY_LONGITUDE = "longitude"
        private const val KEY_CITY_NAME = "cityName"
        private const val KEY_CITY_ID = "cityId"

        @JvmStatic
        fun instance(context: Context, latitude: String?, longitude: String?, cityName: String?, cityId: String?) {
            context.startActivity(Intent(context, CityServiceQueryActivity::class.java)
                    .putExtra(KEY_LATITUDE, latitude).putExtra(KEY_LONGITUDE, longitude)
                    .putExtra(KEY_CITY_NAME, cityName).putExtra(KEY_CITY_ID, cityId))
        }
    }
}
