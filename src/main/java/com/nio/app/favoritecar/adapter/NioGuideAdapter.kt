/*
 * Shows a nullable list of LinkDataBean items as image rows in a RecyclerView, where each row's
 * root view is itself an ImageView. Binding loads the item's image through GlideUtil with a
 * default placeholder. Tapping a row passes the item's link to the optional listener. A null list
 * produces zero rows.
 */
package com.nio.app.favoritecar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.favoritecar.R
import com.nio.app.favoritecar.data.bean.LinkDataBean
import com.nio.vomorderuisdk.feature.adapter.BAdapter
import com.nio.vomuicore.utils.GlideUtil

class NioGuideAdapter(
        private val context: Context,
        private val items: List<LinkDataBean>?,
        private val listener: OnImageClickedListener? = null)
    : BAdapter<NioGuideAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nio_guide, parent, false);
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.apply {
            val bean = this[position]
            // A null image shows the default image; a null link clears the click listener.
            val image = bean.image
            if (image != null) {
                GlideUtil.loadImage(context, holder.imageView,R.mipmap.icon_default_normal, image)
            } else {
                // Views are recycled, so the default image and the listener reset below must be
                // set explicitly; otherwise a row would keep the previous item's picture or link.
                holder.imageView.setImageResource(R.mipmap.icon_default_normal)
            }
            var tag:String? = bean.link
            if (tag != null) {
                // tag is a var captured by the lambda, so it cannot be smart-cast there; copying
                // it into a val gives the click handler a stable non-null link.
                val link: String = tag
                holder.imageView.setOnClickListener { listener?.onImageClicked(link) }
            } else {
                holder.imageView.setOnClickListener(null)
            }
        }
    }


    override fun getItemCount(): Int {
        // A null list reports 0 rows, so onBindViewHolder is never asked for a position while
        // items is null.
        return if (null != items) this.items.size else 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast requires item_nio_guide's root to be an ImageView; any other root throws
         * ClassCastException when the holder is created.
         */
        val imageView: ImageView = itemView as ImageView
    }
}
