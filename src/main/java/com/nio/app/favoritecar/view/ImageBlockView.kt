package com.nio.app.favoritecar.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.nio.app.favoritecar.R
import com.nio.app.favoritecar.data.bean.LinkDataBean
import com.nio.vomuicore.utils.GlideUtil

/** A picture block of the page; a tap opens its link. */
class ImageBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun setData(block: LinkDataBean) {
        GlideUtil.loadImage(context, this, R.mipmap.icon_default_normal, block.image)
        block.link?.let { setOnClickListener(ImageBlockViewClickListener(it, this)) }
    }
}
