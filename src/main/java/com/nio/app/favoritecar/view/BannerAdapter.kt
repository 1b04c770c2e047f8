package com.nio.app.favoritecar.view

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.favoritecar.R
import com.nio.app.favoritecar.data.bean.FullScreenBlockItemBean
import com.nio.vomuicore.utils.GlideUtil

/** The banner's pages: the items' pictures, with a copy of the last item first and of the first item last (looping). */
internal class BannerAdapter(private val context: Context, private val items: List<FullScreenBlockItemBean>) :
    RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val index = when (position) {
            0 -> items.size - 1
            items.size + 1 -> 0
            else -> position - 1
        }
        GlideUtil.loadImage(context, holder.imageView, R.mipmap.icon_default_normal, items[index].image)
    }

    override fun getItemCount() = items.size + 2

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
