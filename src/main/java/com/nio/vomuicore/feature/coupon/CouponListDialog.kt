/*
 * Declares the view holder for coupon list rows. Each child view of a row is looked up once when
 * the holder is built, so the adapter can fill the amount, unit, name, deadline, station, check
 * mark, tip and divider without repeated lookups.
 */
package com.nio.vomuicore.feature.coupon

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nio.vomuicore.R
import com.nio.vomuicore.view.SelectAnimationImageView

class CouponListDialog {

    internal class CouponListAdapter {

        /**
         * Every id must exist in the inflated row layout. If an id is missing, findViewById
         * returns null and the non-null property throws when the holder is created.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imgCoupon: ImageView = itemView.findViewById(R.id.img_coupon)
            val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
            val tvUnit: TextView = itemView.findViewById(R.id.tv_unit)
            val tvCouponName: TextView = itemView.findViewById(R.id.tv_coupon_name)
            val tvDeadline: TextView = itemView.findViewById(R.id.tv_deadline)
            val tvStation: TextView = itemView.findViewById(R.id.tv_station)
            val ivContractCheck: SelectAnimationImageView =
                itemView.findViewById(R.id.iv_contract_check)
            val layoutTip: LinearLayout = itemView.findViewById(R.id.layout_tip)
            val imgTip: ImageView = itemView.findViewById(R.id.img_tip)
            val tvTip: TextView = itemView.findViewById(R.id.tv_tip)
            val viewLine: View = itemView.findViewById(R.id.view_line)
        }
    }
}
