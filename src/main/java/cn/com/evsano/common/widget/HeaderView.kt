package cn.com.evsano.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** A round avatar loaded by the caller's Glide; [label] is its accessibility text. */
class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /** The address last loaded. */
    var url: String? = null
        private set

    fun load(requestManager: RequestManager, url: String?, label: String?) {
        this.url = url
        contentDescription = label
        // Without an address the row's earlier avatar and its pending load go, so no other user's face shows.
        if (url.isNullOrEmpty()) return Glide.clear(this)
        requestManager.load(url).dontAnimate().into(this)
    }

    fun loadAvatar(requestManager: RequestManager, url: String?, label: String?) = load(requestManager, url, label)
}
