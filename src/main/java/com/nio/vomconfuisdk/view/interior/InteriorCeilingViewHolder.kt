/*
 * Holds the interior, ceiling and spacer views of one row, looked up once by id when the holder is
 * built.
 */
package com.nio.vomconfuisdk.view.interior

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nio.vomconfuisdk.nio.R

class InteriorCeilingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val textInterior: TextView = view.findViewById(R.id.tv_interior)
  val textCeiling: TextView = view.findViewById(R.id.tv_ceiling)
  val spacer: View = view.findViewById(R.id.spacer)
}
