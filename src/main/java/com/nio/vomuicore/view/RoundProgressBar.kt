package com.nio.vomuicore.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring: the grey track and, over it, the part progress/max in the ring colour. */
class RoundProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }
    private var max = 100
    private var progress = 0
    private var ringProgressColor = Color.parseColor("#00BEBE")

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    fun getProgress() = progress

    fun setRingProgressColor(color: Int) {
        ringProgressColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = RectF(8f, 8f, width - 8f, height - 8f)
        paint.color = Color.LTGRAY
        canvas.drawArc(r, 0f, 360f, false, paint)
        paint.color = ringProgressColor
        if (max > 0) canvas.drawArc(r, -90f, 360f * progress / max, false, paint)
    }
}
