package com.nio.app.favoritecar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.link.DeepLinkManager
import com.nio.app.favoritecar.data.bean.LinkDataBean

/** The hot services of a service card, one label each; a tap opens its link. */
class HotServicesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setData(services: List<LinkDataBean>) {
        removeAllViews()
        services.forEach { service ->
            addView(TextView(context).apply {
                text = service.label
                setPadding(0, 0, 24, 0)
                setOnClickListener { DeepLinkManager.open(context, service.link) }
            })
        }
    }
}
