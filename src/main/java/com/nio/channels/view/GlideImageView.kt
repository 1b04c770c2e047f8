package com.nio.channels.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** An image view that loads a path or address with Glide, showing a placeholder (icon on a rounded fill) until then. */
class GlideImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var radii = FloatArray(8)
    @DrawableRes
    private var placeholderRes = 0

    /** The corner radii (8 values, as GradientDrawable takes them). */
    fun getCurrentRadii(): FloatArray = radii

    fun setPlaceholder(radii: FloatArray, @DrawableRes icon: Int, color: Int) {
        this.radii = radii
        placeholderRes = icon
        background = GradientDrawable().apply { cornerRadii = radii; setColor(color) }
        setImageResource(icon)
    }

    /** The picture shown, or null before one is loaded. */
    var loadedPath: String? = null
        private set

    fun loadImage(path: String?) {
        if (path.isNullOrEmpty()) return
        loadedPath = path
        Glide.with(context).load(path).placeholder(placeholderRes).dontAnimate().into(this)
    }

    fun load(path: String?) = loadImage(path)
}
