/*
 * Toggles one filter item in the dialog's shared set of selected ids and swaps that item's icon to
 * match. The click is then reported to Sensors Data.
 */
package com.nio.domobile.nioapp.myorders.feature.main.view

import android.view.View
import android.widget.ImageView
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.FilterBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FilterDialogItemClickListener(
    private val dialog: FilterDialog,
    private val bean: FilterBean,
    private val imageView: ImageView
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // An item with a null id changes nothing, but the click is still tracked.
        bean.id?.let { id ->
            if (dialog.getSelectedIds().contains(id.toInt())) {
                imageView.setImageDrawable(dialog.context.getDrawable(R.mipmap.myorder_ic_unchecked))
                dialog.getSelectedIds().remove(id.toInt())
            } else {
                imageView.setImageDrawable(dialog.context.getDrawable(R.mipmap.myorder_ic_checked))
                dialog.getSelectedIds().add(id.toInt())
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
