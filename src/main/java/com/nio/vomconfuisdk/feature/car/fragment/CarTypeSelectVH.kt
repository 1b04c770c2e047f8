/*
 * Holds one car-type row's image, car picture, tips text and card, found once when the holder is
 * built; the row layout must contain all four ids for these properties to be usable.
 */
package com.nio.vomconfuisdk.feature.car.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomconfuisdk.nio.R

internal class CarTypeSelectVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val carTypeImage = itemView.findViewById<ImageView>(R.id.iv_car_type)
    val carImage = itemView.findViewById<ImageView>(R.id.iv_car)
    val tipsView = itemView.findViewById<TextView>(R.id.tv_tips)
    val cardView = itemView.findViewById<CardView>(R.id.card_view)
}
