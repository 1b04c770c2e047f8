/*
 * Clickable text span in the first-tag fragment's description. A tap opens the fragment's link
 * through DeepLinkManager, if the link is non-null, and is recorded for analytics. The span's text
 * is drawn without an underline.
 */
package cn.com.evsano.app.community.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.com.evsano.im.R
import cn.com.evsano.link.DeepLinkManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommunityFirstTagDescSpan(private val fragment: CommunityFirstTagFragment) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // With a null link, the tap is still tracked but nothing opens.
        fragment.link?.let { DeepLinkManager.open(widget.context, it) }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Sets the color only while the fragment has a context; when it is detached, the paint
        // keeps its current color.
        fragment.context?.resources?.let { ds.color = it.getColor(R.color.public_nio) }
        ds.isUnderlineText = false
    }
}
