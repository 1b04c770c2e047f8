package com.nio.pe.oss.mypowerhome.library.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import android.widget.TextView

/** A switch that stays disabled while its change is being sent. */
class LoadingSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs) {
    fun startLoading() {
        isEnabled = false
    }

    fun stopLoading() {
        isEnabled = true
    }
}

/** A page's load state in a line of text: loading (0), loaded (1), failed (2). */
class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var status = 0
        private set

    fun setStatus(status: Int) {
        this.status = status
        if (status == 0) text = "加载中…" else if (status == 2) text = "加载失败"
    }
}
