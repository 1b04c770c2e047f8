/*
 * Opens the tip's link content through DeepLinkManager on click, without checking it for blank
 * text or notifying the tips view's listener.
 */
package cn.com.evsano.chargingmap.view.common

import android.view.View
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.link.DeepLinkManager

internal class ResourceTipDeepLinkClickListener(private val itemView: ResourceTipsView.ResourceTipItemView, private val tip: PowerCharger.Tip) : View.OnClickListener {
    override fun onClick(v: View?) {
        DeepLinkManager.open(itemView.context, tip.linkContent)
    }
}
