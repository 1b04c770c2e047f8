/*
 * Click handler bound to one confirmation item row. A tap on an available item marks the row
 * selected with an icon and a background, passes the item to the row's selectListener and records
 * the selected state. An unavailable item only shows its tips as a toast. The click is then
 * reported to Sensors Data auto tracking.
 */
package com.nio.vom.feature.equity.pe

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.nio.vom.R
import com.nio.vom.domian.bean.FirstChargePileConfirmBean
import com.nio.vomuicore.utils.AppToast
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ItemViewSetDataOnClickListener(private val itemView: ItemView, private val item: FirstChargePileConfirmBean.ConfirmItemsBean.ItemsBean) : View.OnClickListener{

    // Selects an available item and notifies the listener; otherwise shows the item's tips
    private fun ItemView.selectItem(item: FirstChargePileConfirmBean.ConfirmItemsBean.ItemsBean) {
        if (item.isAvailable) {
            // The selection visuals are applied only to this row; nothing in this class clears
            // them on other rows.
            findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.icon_general_dlg_select)
            findViewById<LinearLayout>(R.id.containerView).setBackgroundResource(R.drawable.shape_blue_white1)
            selectListener?.onItemSelected(item)
            setSelectedState(true)
        } else {
            AppToast.show(item.tips)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        itemView.selectItem(item)
        
        // Tracking runs after selection on every click, whether or not the item was available.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
