/*
 * Custom layout showing a battery invoice title and subtitle. The subtitle is the only tappable
 * part, and its taps are filtered through a double-click guard. Views are inflated and looked up
 * once during construction, and updateData copies a model's texts into them.
 */
package com.nio.vom.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.model.BatteryInvoiceModel
import com.nio.vomuicore.utils.NoDoubleClickUtils

class BatteryInvoiceView : RelativeLayout {
    constructor(context: Context) : super(context)

    private var tvTitle: TextView
    private var tvSubtitle: TextView

    /**
     * The init block runs during construction after the RelativeLayout super call, so both
     * TextViews are assigned before addOnClickListener or updateData can be called.
     */
    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.otd_bill_battery_invoice_view, this);
        tvTitle = rootView.findViewById(R.id.tvTitle)
        tvSubtitle = rootView.findViewById(R.id.tvSubTitle)
    }

    fun addOnClickListener(onClickListener: View.OnClickListener?) {
        // The listener is always set; a tap treated as a double click is ignored.
        tvSubtitle.setOnClickListener(onClickListener?.let { listener ->
            View.OnClickListener { v ->
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    listener.onClick(v)
                }
            }
        })
    }

    fun updateData(model: BatteryInvoiceModel?) {
        // A null model leaves the previous texts unchanged.
        model?.let {
            tvTitle.text = model.title
            tvSubtitle.text = model.subtitle
        }
    }

}
