package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The notice of a resource. A tap opens its link page; a V2G notice ends in a link that calls v2gLinkListener.
 */
class PEResourceNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface V2GLinkListener {
        fun onLinkClicked()
    }

    var linkUrl: String? = null
        private set
    var linkText: String? = null
        private set
    var isStartWithV2G = false
        private set
    var v2gLinkListener: V2GLinkListener? = null

    init {
        setOnClickListener(NotificationClickListener(this))
        visibility = GONE
    }

    fun setNotification(content: String?, linkText: String?, linkUrl: String?, startWithV2G: Boolean) {
        this.linkText = linkText
        this.linkUrl = linkUrl
        this.isStartWithV2G = startWithV2G
        if (content.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        val shown = SpannableStringBuilder(content)
        if (startWithV2G && !linkText.isNullOrEmpty()) {
            val start = shown.length
            shown.append(linkText)
            shown.setSpan(V2GLinkClickableSpan(this), start, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            movementMethod = LinkMovementMethod.getInstance()
        }
        text = shown
        visibility = VISIBLE
    }
}
