package com.nio.vomconfuisdk.feature.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nio.vomconfsdk.model.ConfigOption
import com.nio.vomconfuisdk.feature.conf.OnAnimationListener
import com.nio.vomconfuisdk.nio.R
import com.nio.vomconfuisdk.utils.ConfUtil

/**
 * The optional extras of a car model: image, name, price (or its note) and a check box. A tap on the image opens the
 * option, the box selects it; once bound, the items count as animated in.
 */
class AppOptionAdapter(private val context: Context, private val options: List<ConfigOption>?,
                       private val priceNotes: Map<String, String>?) : BAdapter<AppOptionAdapter.VH>() {
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_img)
        val name: TextView = view.findViewById(R.id.tv_name)
        val price: TextView = view.findViewById(R.id.tv_price)
        val check: CheckBox = view.findViewById(R.id.cb_select)
    }

    private var animationInListener: OnAnimationListener? = null
    private var itemsEnabled = true
    private val checkedPositions = mutableSetOf<Int>()

    fun setOnAnimationInListener(listener: OnAnimationListener) {
        animationInListener = listener
    }

    fun setItemsEnabled(enabled: Boolean) {
        itemsEnabled = enabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(context).inflate(R.layout.item_app_option, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val option = options!![position]
        holder.name.text = option.name
        holder.price.text = priceNotes?.get(option.id) ?: "¥" + option.price.toLong()
        Glide.with(context).load(ConfUtil.getImageUrl(option.url)).placeholder(R.mipmap.icon_default_xlarge).into(holder.image)
        holder.image.setOnClickListener { if (itemsEnabled) clickListener?.onItemClick(this, it, holder.adapterPosition) }
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = position in checkedPositions
        holder.check.setOnCheckedChangeListener { box, checked ->
            if (checked) checkedPositions.add(holder.adapterPosition) else checkedPositions.remove(holder.adapterPosition)
            if (itemsEnabled) selectListener?.onItemSelect(this, box, holder.adapterPosition, checked)
        }
        if (position == itemCount - 1) animationInListener?.onAnimationDone()
    }

    override fun getItemCount() = options?.size ?: 0
}
