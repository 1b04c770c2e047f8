/*
 * RecyclerView adapter over a coupon list. onCreateViewHolder inflates recyclerview_coupon_item
 * for each row, and onBindViewHolder hands the coupon at that position to ViewHolder.bind. The
 * dialog and the list are copied into fields in init.
 */
package cn.com.evsano.chargingpile.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingpile.data.model.Coupon
import cn.com.evsano.map.R

class CouponRecyclerViewAdapter constructor(dialog: CouponBottonFragmentDialog, couponList: ArrayList<Coupon>): RecyclerView.Adapter<CouponRecyclerViewAdapter.ViewHolder>() {
    /**
     * Nullable although the constructor requires a list, which is why getItemCount and
     * onBindViewHolder check for null.
     */
    private var couponList: ArrayList<Coupon>? = null
    private var dialog: CouponBottonFragmentDialog? = null

    init {
        this.dialog = dialog
        this.couponList = couponList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_coupon_item, null)
        var holder = ViewHolder(itemView)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // get throws for a position outside the list, but RecyclerView only asks for positions
        // below getItemCount.
        var coupon: Coupon? = couponList?.get(position)
        coupon?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        if (this.couponList == null) {
            return 0
        } else {
            return this.couponList!!.size
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(coupons: Coupon){

        }
    }
}
