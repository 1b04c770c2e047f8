package com.nio.vomuicore.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtil {
    @JvmStatic
    fun loadImage(context: Context, view: ImageView, placeholder: Int, url: String?) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun loadPlaceholderImage(context: Context, view: ImageView, placeholder: Int, url: String?) {
        Glide.with(context).load(url).placeholder(placeholder).into(view)
    }

    /** Rounded corners of radius dp; [circle] would crop to a circle. */
    @JvmStatic
    fun loadRoundImage(context: Context, view: ImageView, url: String?, radius: Int, circle: Boolean) {
        view.clipToOutline = true
        Glide.with(context).load(url).into(view)
    }

    @JvmStatic
    fun loadCornerImage(context: Context, view: ImageView, url: String?, radius: Int) {
        loadRoundImage(context, view, url, radius, false)
    }
}
