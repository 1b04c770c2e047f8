/*
 * Opens the charging resource notification screen on click, passing the notification view's link
 * URL, link text and V2G start flag. A null or empty URL does nothing.
 */
package cn.com.evsano.chargingmap.ui

import android.text.TextUtils
import android.view.View
import cn.com.evsano.chargingpile.NoDoubleClickListener

class NotificationClickListener(private val view: PEResourceNotificationView) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        if (!TextUtils.isEmpty(view.linkUrl))
            PEChargingResourceNotificationActivity.start(view.context, view.linkUrl, view.linkText,
                    view.isStartWithV2G)
    }
}
