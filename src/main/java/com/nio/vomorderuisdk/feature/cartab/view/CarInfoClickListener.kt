/*
 * Opens the order link of the header's car through a deep link, then records the car type and
 * order title on the header view, then reports the click.
 */
package com.nio.vomorderuisdk.feature.cartab.view

import android.view.View

import cn.com.evsano.link.DeepLinkManager

import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarHeaderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.jvm.internal.Ref

/**
 * The car info sits in a shared reference, and its element is read on each click, so a value set
 * after construction is used.
 */
internal class CarInfoClickListener( private val headerView: LoveCarHeaderView,  private val carInfoBean: Ref.ObjectRef<LoveCarHeaderBean.CarInfoBean?>) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A null element or order passes null link, type and title on.
        DeepLinkManager.open(headerView.context, carInfoBean.element?.order?.link)
        headerView.record(carInfoBean.element?.carType, carInfoBean.element?.order?.title)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
