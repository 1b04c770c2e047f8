/*
 * Handles a tap on a tip row: it first notifies the tips view's listener, then opens the tip's
 * link, or, without one, shows its activity explanation in NoticeActivity.
 */
package cn.com.evsano.chargingmap.view.common

import android.view.View
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.link.DeepLinkManager

internal class ResourceTipLinkClickListener(private val itemView: ResourceTipsView.ResourceTipItemView, private val tip: PowerCharger.Tip) : View.OnClickListener {
    override fun onClick(v: View?) {
        itemView.tipsView.mListener?.onTipClick()
        val linkContent = tip.linkContent
        val activityExplanation = tip.activityExplanation
        // A link takes precedence; otherwise show the activity rules text
        if (!linkContent.isNullOrBlank()) {
            DeepLinkManager.open(itemView.context, linkContent)
        } else if (!activityExplanation.isNullOrBlank()) {
            // When both fields are blank, only the listener notification happens.
            NoticeActivity.start(itemView.context, "活动规则", activityExplanation)
        }
    }
}
