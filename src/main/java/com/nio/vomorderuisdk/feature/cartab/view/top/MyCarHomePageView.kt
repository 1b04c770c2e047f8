package com.nio.vomorderuisdk.feature.cartab.view.top

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.CityBean
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarHomeBean
import com.nio.vomorderuisdk.feature.cartab.view.ActivityEntranceView
import com.nio.vomorderuisdk.feature.cartab.view.ArticlesView
import com.nio.vomorderuisdk.feature.cartab.view.LeftMallView
import com.nio.vomorderuisdk.feature.cartab.view.LoveCarBlockView
import com.nio.vomorderuisdk.feature.cartab.view.NewArticlesView
import com.nio.vomorderuisdk.utils.MyCarHomePageProvider
import io.reactivex.disposables.CompositeDisposable

/** The car tab's recommendations: the operator blocks for the car type, city and order status. */
class MyCarHomePageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val disposables = CompositeDisposable()
    private var cityBean: CityBean? = null
    private var carType: String? = null
    private var gpsCityName: String? = null
    private var gpsCityId: String? = null
    private var latitude: String? = null
    private var longitude: String? = null

    init {
        orientation = VERTICAL
    }

    fun setCarCityInfo(cityBean: CityBean?, carType: String?) {
        this.cityBean = cityBean
        this.carType = carType
        load(null)
    }

    fun setGPSCityInfo(gpsCityName: String?, gpsCityId: String?) {
        this.gpsCityName = gpsCityName
        this.gpsCityId = gpsCityId
    }

    fun setLocation(latitude: String?, longitude: String?) {
        this.latitude = latitude
        this.longitude = longitude
    }

    /** The order's status changed (it was paid): the blocks are loaded for it again. */
    fun refreshPreviewOrderStatus(orderStatus: String) {
        load(orderStatus)
    }

    private fun load(orderStatus: String?) {
        disposables.add(OrderRepositoryImp.getInstance()!!.fetchLoveCarHome(carType, null,
                MyCarHomePageProvider.getInstance().get("orderNo"), null, orderStatus)
                .subscribe({ entry -> showBlocks(entry.resultData) }, { }))
    }

    /** One block per item, by its type; items of other types are left out. */
    fun showBlocks(home: LoveCarHomeBean?) {
        removeAllViews()
        home?.items?.forEachIndexed { index, item ->
            val block: LoveCarBlockView = when (item.type) {
                "activity" -> ActivityEntranceView(context)
                "articles" -> ArticlesView(context)
                "mall" -> LeftMallView(context)
                "news" -> NewArticlesView(context).apply { setCarCityInfo(cityBean) }
                else -> return@forEachIndexed
            }
            block.position = index
            addView(block)
            block.updateData(item)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }
}
