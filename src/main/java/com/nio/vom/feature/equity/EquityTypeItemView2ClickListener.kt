/*
 * Builds the same detail intent as EquityTypeItemClickListener, but for clicks on an
 * EquityTypeItemView2. It passes useInfo, vehicleId and detailType to EquityDetailActivity through
 * the view's context.
 */
package com.nio.vom.feature.equity

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.nio.vom.domian.bean.GetConsumerInfoListBean
import com.nio.vom.feature.equity.detail.EquityDetailActivity

class EquityTypeItemView2ClickListener(
    val itemView: EquityTypeItemView2, val useInfo: GetConsumerInfoListBean,
    val vehicleId: String,
    val detailType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(itemView.context, EquityDetailActivity::class.java)
        // The Parcelable cast chooses the matching putExtra overload and throws ClassCastException
        // if the bean is not Parcelable.
        intent.putExtra("useInfo", useInfo as Parcelable)
        intent.putExtra("vehicleId", vehicleId)
        intent.putExtra("detailType", detailType)
        itemView.context.startActivity(intent)
    }
}
