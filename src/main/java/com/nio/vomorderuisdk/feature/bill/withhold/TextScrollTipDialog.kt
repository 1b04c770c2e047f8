package com.nio.vomorderuisdk.feature.bill.withhold

import android.view.LayoutInflater
import android.widget.TextView
import com.nio.vomuicore.base.BDialog
import com.nio.vomuicore.view.dialog.CommonAlertDialog.OnRightClickListener
import com.nio.vomuicore.view.picker.view.DialogBuilder
import com.niohouse.orderuisdk.R

/** A long tip (withholding terms) in a scrolling text; its button tells the listener and closes. */
class TextScrollTipDialog(builder: DialogBuilder, tip: CharSequence?, listener: OnRightClickListener?) : BDialog(builder) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dlg_text_scroll_tip, contentContainer, true)
        view.findViewById<TextView>(R.id.tv_content).text = tip
        view.findViewById<TextView>(R.id.tv_positive).setOnClickListener(TextScrollTipClickListener(listener, this))
    }
}
