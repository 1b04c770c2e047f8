package com.nio.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /** Hides the soft keyboard of the activity's focused view (or its window). */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        val window = activity?.window ?: return
        val view = window.currentFocus ?: window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
