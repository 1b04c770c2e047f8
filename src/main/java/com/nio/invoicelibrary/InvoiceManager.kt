package com.nio.invoicelibrary

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.nio.invoicelibrary.bean.ResultBean

/** The invoice form: the user picks the type and fills in title, tax code and email. */
object InvoiceManager {
    interface Callback {
        fun onInvoiceSelected(result: ResultBean)

        fun onCancel(result: Int)
    }

    @JvmStatic
    fun showInvoiceDialog(activity: Activity, callback: Callback): AlertDialog {
        val personal = RadioButton(activity).apply { text = "个人"; id = 1; isChecked = true }
        val company = RadioButton(activity).apply { text = "企业"; id = 2 }
        val types = RadioGroup(activity).apply { orientation = RadioGroup.HORIZONTAL; addView(personal); addView(company) }
        val title = EditText(activity).apply { hint = "发票抬头" }
        val taxCode = EditText(activity).apply { hint = "税号（企业）" }
        val email = EditText(activity).apply { hint = "邮箱" }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            listOf(types, title, taxCode, email).forEach { addView(it) }
        }
        return AlertDialog.Builder(activity).setTitle("发票信息").setView(form)
            .setPositiveButton("确定") { _, _ ->
                callback.onInvoiceSelected(ResultBean(types.checkedRadioButtonId, title.text.toString(), taxCode.text.toString(), email.text.toString()))
            }
            .setNegativeButton("取消") { _, _ -> callback.onCancel(0) }
            .show()
    }

    /** Hears the invoice that the edit page saved or changed. */
    fun interface ResultListener {
        fun onResult(bean: ResultBean)
    }

    private var resultListener: ResultListener? = null

    @JvmStatic
    fun setResultListener(listener: ResultListener?) {
        resultListener = listener
    }

    /** Hands the edit page's result to the listener that the detail page set. */
    @JvmStatic
    fun onResult(bean: ResultBean) {
        resultListener?.onResult(bean)
    }
}
