package com.nio.so.commonlib.view.evaluate

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/** A star rating. */
class NioRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RatingBar(context, attrs)
