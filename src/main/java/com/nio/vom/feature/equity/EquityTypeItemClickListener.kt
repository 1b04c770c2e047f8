/*
 * Opens EquityDetailActivity when an EquityTypeItemView is clicked. The consumer info bean goes in
 * as a Parcelable, and the vehicle id and detail type go in as extras under the keys useInfo,
 * vehicleId and detailType.
 */
package com.nio.vom.feature.equity

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.nio.vom.domian.bean.GetConsumerInfoListBean
import com.nio.vom.feature.equity.detail.EquityDetailActivity

class EquityTypeItemClickListener(
    val itemView: EquityTypeItemView, val useInfo: GetConsumerInfoListBean,
    val vehicleId: String,
    val detailType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(itemView.context, EquityDetailActivity::class.java)
        // The cast picks the Parcelable overload of putExtra. It throws ClassCastException if the
        // bean does not implement Parcelable.
        intent.putExtra("useInfo", useInfo as Parcelable)
        intent.putExtra("vehicleId", vehicleId)
        intent.putExtra("detailType", detailType)
        itemView.context.startActivity(intent)
    }
}
