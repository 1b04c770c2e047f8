package com.nio.vomorderuisdk.feature.cartab.view.top.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.com.evsano.link.DeepLinkManager
import com.nio.vomorderuisdk.feature.cartab.model.OrderCarScrModel

/** The person who serves the car; a tap opens the page about them. */
class CarTabBasePersonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun updateView(model: OrderCarScrModel?) {
        if (model == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        text = model.name
        setOnClickListener(CarTabBasePersonClickListener(model))
    }

    companion object {
        @JvmStatic
        fun onPersonClick(model: OrderCarScrModel, view: View) {
            DeepLinkManager.open(view.context, model.link)
        }
    }
}
