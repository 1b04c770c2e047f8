package com.nio.vomorderuisdk.feature.cartab.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarHeaderBean
import com.nio.vomuicore.utils.RecordUtil

/** The car tab's header: the user's car; a tap opens its order. */
class LoveCarHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun update(header: LoveCarHeaderBean?) {
        val carInfo = kotlin.jvm.internal.Ref.ObjectRef<LoveCarHeaderBean.CarInfoBean?>()
        carInfo.element = header?.carInfo
        text = carInfo.element?.order?.title
        setOnClickListener(CarInfoClickListener(this, carInfo))
    }

    fun record(carType: String?, title: String?) {
        RecordUtil.getInstance().setPage("car_page2").put("car_type", carType).put("title", title).record("carpage_carinfo_click")
    }
}
