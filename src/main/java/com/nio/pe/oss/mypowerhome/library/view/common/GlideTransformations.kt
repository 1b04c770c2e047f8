package com.nio.pe.oss.mypowerhome.library.view.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/** Rounds a picture's corners: radii as a Path takes them (x, y per corner, from the top left, clockwise). */
class GlideRadiusTransformation(context: Context, private val radii: FloatArray) : BitmapTransformation(context) {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = Bitmap.createBitmap(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val path = Path().apply { addRoundRect(RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat()), radii, Path.Direction.CW) }
        Canvas(result).drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) })
        return result
    }

    override fun getId() = "GlideRadiusTransformation" + radii.joinToString(",")
}

/** Cuts a picture to a circle with a border of the given width and colour (0: none). */
class GlideCircleTransformation(context: Context, private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation(context) {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        canvas.drawCircle(radius, radius, radius - borderWidth, paint)
        if (borderWidth > 0) {
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE; strokeWidth = borderWidth.toFloat(); color = borderColor
            })
        }
        return result
    }

    override fun getId() = "GlideCircleTransformation$borderWidth,$borderColor"
}
