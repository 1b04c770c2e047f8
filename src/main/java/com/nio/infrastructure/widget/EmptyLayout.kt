package com.nio.infrastructure.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView

/** The page state shown over a screen's content: a message for no network, an error or no data; hidden otherwise. */
class EmptyLayout(context: Context) : TextView(context) {
    enum class Status { HIDE, LOADING, NO_NETWORK, ERROR, NO_DATA }

    var status = Status.HIDE
        set(value) {
            field = value
            visibility = if (value == Status.HIDE) GONE else VISIBLE
            text = when (value) {
                Status.NO_NETWORK -> "网络不可用，请检查网络"
                Status.ERROR -> "加载失败，请稍后重试"
                Status.NO_DATA -> "暂无数据"
                else -> ""
            }
        }

    init {
        gravity = Gravity.CENTER
        visibility = GONE
    }
}
