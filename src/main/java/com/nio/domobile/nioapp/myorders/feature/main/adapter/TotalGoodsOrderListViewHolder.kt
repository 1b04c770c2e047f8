/*
 * Holds the card and the nested RecyclerView of a goods group row; both views are looked up once
 * when the holder is created.
 */
package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.nio.domobile.nioapp.myorders.R

// 商品组合的ViewHolder
class TotalGoodsOrderListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val cardView: CardView = view.findViewById(R.id.cv_goods_list)
    val goodsRecyclerView: RecyclerView = view.findViewById(R.id.rv_goods_list)

}
