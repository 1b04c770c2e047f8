/*
 * Link span inside the resource notification text that forwards clicks to the view's V2G link
 * listener, if one is set, and draws in a fixed color.
 */
package cn.com.evsano.chargingmap.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class V2GLinkClickableSpan(private val view: PEResourceNotificationView) : ClickableSpan() {
    override fun onClick(widget: View) {
        view.v2gLinkListener?.onLinkClicked()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the default link styling, such as the underline, and then overrides only the
        // color.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#4271FF")
    }

}
