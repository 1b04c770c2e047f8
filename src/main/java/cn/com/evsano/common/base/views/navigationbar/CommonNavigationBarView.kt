package cn.com.evsano.common.base.views.navigationbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

/** Title bar: back button on the left, title in the middle, optional text action on the right, line below. */
class CommonNavigationBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    interface OnRightTitleClickedListener {
        fun onRightTitleClicked(view: View)
    }

    interface OnImageClickedListener {
        fun onImageClicked(view: View)
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density + 0.5f).toInt()

    val backView = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        scaleType = ImageView.ScaleType.CENTER
        contentDescription = "back"
    }
    val titleView = TextView(context).apply {
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        maxLines = 1
    }
    val optTextView = TextView(context).apply {
        setTextColor(Color.DKGRAY)
        gravity = Gravity.CENTER
        setPadding(dp(16), 0, dp(16), 0)
        visibility = View.GONE
    }
    /** The right-hand action (the option text). */
    @JvmField
    val rightActionView: View = optTextView
    val optIconView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        visibility = View.GONE
    }
    val lineView = View(context).apply { setBackgroundColor(Color.LTGRAY) }

    init {
        addView(backView, LayoutParams(dp(48), LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(optTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        addView(optIconView, LayoutParams(dp(48), LayoutParams.MATCH_PARENT, Gravity.END))
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
        if (minimumHeight == 0) minimumHeight = dp(48)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(@androidx.annotation.StringRes resId: Int) = titleView.setText(resId)


    fun setLineVisibility(visible: Boolean) {
        lineView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBackIcon(@DrawableRes resId: Int) = backView.setImageResource(resId)

    fun setBackListener(listener: View.OnClickListener?) = backView.setOnClickListener(listener)

    fun setOptText(text: CharSequence?) {
        optTextView.text = text
    }

    fun setOptTextVisibility(visible: Boolean) {
        optTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOptTextListener(listener: View.OnClickListener?) = optTextView.setOnClickListener(listener)

    fun setOptIcon(@DrawableRes resId: Int) = optIconView.setImageResource(resId)

    fun setOptIconVisibility(visible: Boolean) {
        optIconView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOptIconListener(listener: View.OnClickListener?) = optIconView.setOnClickListener(listener)
}
