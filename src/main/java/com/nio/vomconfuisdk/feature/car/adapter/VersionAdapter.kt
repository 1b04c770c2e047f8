/*
 * Shows car version cards in a RecyclerView: it picks the row layout by car series and fills each
 * row with title, price, description, availability text and image. Selection is kept in two
 * places, each item's isSelected flag and the adapter's selectedCarType. replaceData resets
 * selectedCarType to the first item. A click clears every other flag, marks the tapped item,
 * rebinds all rows and then notifies the listener. Each bind checks Utils.isAllSelected over the
 * whole list, so how one row looks can depend on the state of the others.
 */
package com.nio.vomconfuisdk.feature.car.adapter

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.nio.vomconfuisdk.domain.bean.CarVersionBean
import com.nio.vomconfuisdk.nio.R
import com.nio.vomuicore.utils.StrUtil

/**
 * carSeries is read only when a row is inflated, to choose its layout; listener is called after a
 * click has already updated the selection.
 */
class VersionAdapter(private val carSeries: String, private var listener: OnItemClickListener?) :
    RecyclerView.Adapter<VersionAdapter.VH>() {

    private val items = ArrayList<VehicleInfoItem>()

    private val unselectedAlpha = 0.54f

    /**
     * Length in ms of the alpha animations; nothing in this class changes it from 0.
     */
    private var duration: Long = 0

    /**
     * Set by replaceData, by clicks, and by binding an unselected row while all items count as
     * selected; stays null while the list is empty.
     */
    private var selectedCarType: String? = null

    // Falls back to the first item's car type when none has been chosen yet
    fun getSelectedCarType(): String? {
        if (StrUtil.isEmpty(selectedCarType) && items.isNotEmpty()) {
            selectedCarType = items[0].vehiclesInfo?.carType
        }
        return selectedCarType
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): VH {
        var itemView: View? = null

        // "ES8" gets its own layout; "ES6" and any other series share the ES6 layout, so both
        // layouts must hold every id that VH looks up.
        itemView = when (carSeries) {
            "ES6" -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_es6_version, parent, false)
            }
            "ES8" -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_es8_version, parent, false)
            }
            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_es6_version, parent, false)
            }
        }

        return VH(itemView)
    }

    fun bindItem(vh: VH, position: Int) {
        val item = items[position]
        // Computed again on every bind across all items, so the cost of a bind grows with the list
        // length.
        val allSelected = Utils.isAllSelected(items)
        vh.carTypeView?.text = item.vehiclesInfo.title
        vh.priceView?.text = item.vehiclesInfo.displayPrice
        // A description that already contains a line break is shown as is; only single-line text
        // goes through Utils.formatDesc.
        var descText = if (item.vehiclesInfo.desc.contains("\n")) {
            item.vehiclesInfo.desc
        } else {
            Utils.formatDesc(item.vehiclesInfo.desc)
        }
        vh.descView?.text = descText
        vh.tipsView?.text = item.vehiclesInfo.avaiableTime
        // The default car icon shows while the image loads and again if loading fails; SOURCE
        // caches the original download rather than resized copies.
        Glide.with(vh.carImage?.context)
            .load(item.vehiclesInfo.img)
            .asBitmap()
            .placeholder(R.mipmap.icon_default_choose_car)
            .centerCrop()
            .error(R.mipmap.icon_default_choose_car)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(vh.carImage)

        // A selected card gets the blue background and fades its layout and four texts from the
        // item's stored alpha up to 1.
        if (item.isSelected) {
            vh?.mainLayout?.setBackgroundResource(R.drawable.shape_choose_car_selected_blue)
            val alphaAnim = ValueAnimator.ofFloat(item.alpha, 1.0f)
            alphaAnim.duration = duration
            alphaAnim.addUpdateListener { animation ->
                val alphaP = animation.animatedValue as Float
                vh?.mainLayout?.alpha = alphaP
                vh?.carTypeView?.alpha = alphaP
                vh?.priceView?.alpha = alphaP
                vh?.descView?.alpha = alphaP
                vh?.tipsView?.alpha = alphaP
            }
            alphaAnim.start()
            // Storing 1 means the next bind of this item starts its fade at full opacity.
            item.alpha = 1.0f
        } else {
            val typeColor = Color.parseColor("#040B29")
            val priceColor = Color.parseColor("#363C54")
            val descColor = Color.parseColor("#ff696d7f")
            val tipsColor = Color.parseColor("#9B9DA9")
            vh?.carTypeView?.setTextColor(typeColor)
            vh?.priceView?.setTextColor(priceColor)
            vh?.descView?.setTextColor(descColor)
            vh?.tipsView?.setTextColor(tipsColor)
            vh?.mainLayout?.setBackgroundResource(R.drawable.shape_choose_car_select)
            // In the all-selected state this row fades back to full and its car type becomes
            // selectedCarType; if several rows take this path, the last one bound wins.
            if (allSelected) {
                val alphaAnim = ValueAnimator.ofFloat(item.alpha, 1.0f)
                alphaAnim.duration = duration
                alphaAnim.addUpdateListener { animation ->
                    val alphaP = animation.animatedValue as Float
                    vh?.mainLayout?.alpha = alphaP
                    vh?.carTypeView?.alpha = alphaP
                    vh?.priceView?.alpha = alphaP
                    vh?.descView?.alpha = alphaP
                    vh?.tipsView?.alpha = alphaP
                }
                alphaAnim.start()
                item.alpha = 1.0f
                selectedCarType = item.vehiclesInfo?.carType
            } else {
                item.alpha = 1.0f
            }
        }

        vh.mainLayout?.setOnClickListener {
            items.forEach {
                // VehicleInfoItem does not override equals, so this compares identity and clears
                // every entry except the tapped instance.
                if (it != item) {
                    it.isSelected = false
                }
            }
            item.isSelected = true
            selectedCarType = item.vehiclesInfo?.carType
            // Rebinding every row is what moves the highlight off the previous card.
            notifyDataSetChanged()
            listener?.onItemClick(item)
        }
    }

    /**
     * Copies the entries into the adapter's own list and keeps their isSelected flags; with empty
     * data the old selectedCarType is left in place.
     */
    fun replaceData(data: List<VehicleInfoItem>) {
        items.clear()
        items.addAll(data)
        if (items.isNotEmpty()) {
            selectedCarType = items[0].vehiclesInfo?.carType
        }
        notifyDataSetChanged()
    }

    /** A version card: the car it shows, whether it is picked, and its current alpha. */
    class VehicleInfoItem(val vehiclesInfo: CarVersionBean.Car, var isSelected: Boolean = false) {
        /**
         * Start value for the next fade of this item's card.
         */
        var alpha = 1.0f
        val carType: String?
            get() = vehiclesInfo.carType
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(item: VehicleInfoItem)
    }

    /**
     * Finds the six views once per holder; the layout inflated for the row must contain every id.
     */
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val mainLayout: RelativeLayout
        val carTypeView: TextView
        val priceView: TextView
        val descView: TextView
        val tipsView: TextView
        val carImage: ImageView

        init {
            mainLayout = view.findViewById(R.id.rl_item_main)
            carTypeView = view.findViewById(R.id.tv_car_type)
            priceView = view.findViewById(R.id.tv_car_price)
            descView = view.findViewById(R.id.tv_desc)
            tipsView = view.findViewById(R.id.tv_tips)
            carImage = view.findViewById(R.id.iv_car)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Delegates so that the layout choice stays in inflateViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return inflateViewHolder(parent, viewType)
    }
}
