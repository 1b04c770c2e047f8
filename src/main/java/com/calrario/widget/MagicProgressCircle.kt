package com.calrario.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills to [percent] (0..1): the rest of the ring in the default colour. */
class MagicProgressCircle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8 * resources.displayMetrics.density }
    private var defaultColor = Color.LTGRAY

    var percent: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    fun setDefaultColor(color: Int) {
        defaultColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        val oval = RectF(inset, inset, width - inset, height - inset)
        paint.color = defaultColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#00BCBC")
        canvas.drawArc(oval, -90f, 360f * percent, false, paint)
    }
}
