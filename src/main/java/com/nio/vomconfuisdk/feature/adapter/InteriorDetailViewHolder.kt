package com.nio.vomconfuisdk.feature.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Holder for an inflated interior detail item, keeping the parent it was created for
class InteriorDetailViewHolder internal constructor(internal val parent: ViewGroup, view : View): RecyclerView.ViewHolder(view)
