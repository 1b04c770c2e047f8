package com.nio.vomconfuisdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vomconfuisdk.domain.bean.ConfBean
import com.nio.vomuicore.messenger.Messenger

/** The keys of a car type as tabs, the current one selected, and the tips under them; a tap changes the key. */
class KeyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var carType: String? = null

    init {
        orientation = VERTICAL
    }

    fun updateCarType(carType: String?) {
        this.carType = carType
    }

    fun setKeysList(keys: List<ConfBean>?, carType: String?, currentKeyId: String?, alertTips: String?) {
        this.carType = carType
        removeAllViews()
        val tabs = LinearLayout(context)
        keys.orEmpty().forEach { key ->
            tabs.addView(TextView(context).apply {
                text = key.name
                isSelected = key.id == currentKeyId
                setPadding(16, 8, 16, 8)
                setOnClickListener { Messenger.getInstance().send(key.id, "CHANGE_KEY_FROM_CHOICE") }
            })
        }
        addView(tabs)
        if (!alertTips.isNullOrEmpty()) addView(TextView(context).apply { text = alertTips })
    }
}
