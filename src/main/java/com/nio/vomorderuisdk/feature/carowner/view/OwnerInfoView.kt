package com.nio.vomorderuisdk.feature.carowner.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.niohouse.orderuisdk.R

/** The car owner's name and phone; tells whether both are filled in as they change. */
class OwnerInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface OnCompleteListener {
        fun onComplete(isComplete: Boolean)
    }

    private val nameView = EditText(context).apply { id = R.id.et_owner_name; hint = context.getString(R.string.app_order_owner_name) }
    private val phoneView = EditText(context).apply {
        id = R.id.et_owner_phone
        hint = context.getString(R.string.app_order_owner_phone)
        inputType = InputType.TYPE_CLASS_PHONE
    }
    private var listener: OnCompleteListener? = null

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(phoneView)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.onComplete(isComplete())
            }
        }
        nameView.addTextChangedListener(watcher)
        phoneView.addTextChangedListener(watcher)
    }

    fun setOnCompleteListener(listener: OnCompleteListener?) {
        this.listener = listener
    }

    fun isComplete() = getName().isNotEmpty() && getPhone().length == 11

    fun getName() = nameView.text.toString().trim()

    fun getPhone() = phoneView.text.toString().trim()
}
