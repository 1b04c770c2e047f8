package com.nio.vomuicore.utils

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtil {
    @JvmStatic
    fun loadImage(context: Context, view: ImageView, placeholder: Int, url: String?) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun loadImage(context: Context, view: ImageView, url: String?) {
        Glide.with(context).load(url).into(view)
    }

    @JvmStatic
    fun loadPlaceholderImage(context: Context, view: ImageView, placeholder: Int, url: String?) {
        Glide.with(context).load(url).placeholder(placeholder).into(view)
    }

    /** The image cut to rounded corners of [radius] dp, or to a circle when [circle]. */
    @JvmStatic
    fun loadRoundImage(context: Context, view: ImageView, url: String?, radius: Int, circle: Boolean) {
        val r = DeviceUtil.dp2px(radius.toFloat()).toFloat()
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                if (circle) outline.setOval(0, 0, v.width, v.height) else outline.setRoundRect(0, 0, v.width, v.height, r)
            }
        }
        view.clipToOutline = true
        Glide.with(context).load(url).into(view)
    }

    @JvmStatic
    fun loadCornerImage(context: Context, view: ImageView, url: String?, radius: Int) {
        loadRoundImage(context, view, url, radius, false)
    }
}
