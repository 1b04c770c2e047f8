/*
 * Holds the commodity image view of a goods picture row, looked up once when the holder is
 * created.
 */
package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.nio.domobile.nioapp.myorders.R

// 商品图片的ViewHolder
class GoodsPictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val pictureView: ImageView = view.findViewById(R.id.iv_commodity_picture)

}
