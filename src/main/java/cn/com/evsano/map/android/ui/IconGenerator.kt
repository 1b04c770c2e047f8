package cn.com.evsano.map.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Draws a marker's label into a bitmap for its icon. */
class IconGenerator(private val context: Context) {
    private val textView = TextView(context)

    /** Sets the text appearance of the label. */
    fun setTextAppearance(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(textView, style)
    }

    fun makeIcon(text: CharSequence?): Bitmap {
        textView.text = text
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = textView.measuredWidth.coerceAtLeast(1)
        val height = textView.measuredHeight.coerceAtLeast(1)
        textView.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        textView.draw(Canvas(bitmap))
        return bitmap
    }
}
