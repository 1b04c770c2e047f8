package cn.com.evsano.common.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The app's small spinning progress icon. */
class IconProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
