package cn.com.evsano.chargingpile.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

/** A row of photo previews; a tap opens the photo's original. */
class ChargingCommentImageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** One preview per entry of previews; the original at the same index opens on a tap (else the preview). */
    fun setImages(previews: List<String>?, originals: List<String>?) {
        removeAllViews()
        val size = (72 * resources.displayMetrics.density).toInt()
        val gap = (8 * resources.displayMetrics.density).toInt()
        previews.orEmpty().forEachIndexed { index, preview ->
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.contentDescription = preview
            val original = originals?.getOrNull(index) ?: preview
            image.setOnClickListener {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(original)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            addView(image, LayoutParams(size, size).apply { marginEnd = gap })
            Glide.with(context.applicationContext).load(preview).into(image)
        }
    }
}
