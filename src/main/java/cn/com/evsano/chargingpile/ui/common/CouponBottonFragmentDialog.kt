package cn.com.evsano.chargingpile.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingpile.data.model.Coupon
import cn.com.evsano.map.R

/** The coupons of an order at the bottom of the screen; confirm hands the picked one (or none) to the listener. */
class CouponBottonFragmentDialog : DialogFragment() {
    interface CouponSelectedListener {
        fun onCouponSelected(selectedCoupon: Coupon?)
    }

    var couponSelectedListener: CouponSelectedListener? = null
    var selectedCoupon: Coupon? = null
    var coupons: ArrayList<Coupon> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.charging_pile_dialog_coupon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.coupon_list).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = CouponRecyclerViewAdapter(this, coupons)
        }
        view.findViewById<View>(R.id.coupon_confirm).setOnClickListener(ConfirmClickListener(this))
    }
}
