/*
 * A lambda, so each call builds a new anti-aliased stroke Paint.
 */
package com.calrario.widget

import android.graphics.Paint

/**
 * 绘制刻度线的画笔
 */
internal val LgScaledSegmentBarScalePaint = {
    Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE

    }
}
