package cn.com.valrenia.mer.lg.engine.impl

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** The shop's pictures through Glide, with a placeholder until (or unless) the picture loads. */
object MerGlideEngine {
    fun loadImage(context: Context, placeholder: Int, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
