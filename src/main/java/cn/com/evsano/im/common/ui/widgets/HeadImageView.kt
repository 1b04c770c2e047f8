package cn.com.evsano.im.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** A member's head image. */
class HeadImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** Loads the head image, or else the media image; with neither the view stays as it is. */
    fun loadAvatar(headImageUrl: String?, mediaImageUrl: String?) {
        val url = if (headImageUrl.isNullOrEmpty()) mediaImageUrl else headImageUrl
        if (url.isNullOrEmpty()) return
        Glide.with(context).load(url).into(this)
    }
}
