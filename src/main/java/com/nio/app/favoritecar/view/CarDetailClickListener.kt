package com.nio.app.favoritecar.view

import android.view.View
import com.nio.app.favoritecar.data.bean.OrderBlockBean
import com.nio.vomorderuisdk.feature.order.details.cardetail.CarMoreActivity
import com.nio.vomorderuisdk.utils.OrderUtil

/** The title's detail icon opens the order's detail (detailFlag), else the order's "more" page. */
internal class CarDetailClickListener(
    private val view: TitleView,
    private val detailFlag: Boolean,
    private val bean: OrderBlockBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (detailFlag) OrderUtil.navigateToOrder(view.context, bean.orderNo) else CarMoreActivity.instance(view.context, bean.orderNo)
    }
}
