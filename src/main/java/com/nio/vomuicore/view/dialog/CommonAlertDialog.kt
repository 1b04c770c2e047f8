package com.nio.vomuicore.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nio.vomuicore.R
import com.nio.vomuicore.view.dialog.base.BaseDialogFragment

/** A message with a left and a right button; each calls its listener, then the dialog closes. */
open class CommonAlertDialog : BaseDialogFragment() {
    fun interface OnLeftClickListener {
        fun onLeftClick()
    }

    fun interface OnRightClickListener {
        fun onRightClick()
    }

    var message: String? = null
    var leftText: String? = null
    var rightText: String? = null
    var onLeftClickListener: OnLeftClickListener? = null
    var onRightClickListener: OnRightClickListener? = null
    private var context: Context? = null

    fun setContext(context: Context?) {
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dlg_common_alert, container, false)
        bind(view, this, message, leftText, rightText, onLeftClickListener, onRightClickListener)
        return view
    }

    companion object {
        internal fun bind(view: View, dialog: BaseDialogFragment, message: String?, left: String?, right: String?,
                          leftListener: OnLeftClickListener?, rightListener: OnRightClickListener?) {
            view.findViewById<TextView>(R.id.tv_content).text = message
            view.findViewById<TextView>(R.id.tv_left).apply {
                text = left
                setOnClickListener { leftListener?.onLeftClick(); dialog.dismiss() }
            }
            view.findViewById<TextView>(R.id.tv_right).apply {
                text = right
                setOnClickListener { rightListener?.onRightClick(); dialog.dismiss() }
            }
        }
    }
}
