package com.calrario.android.support.v4.content.res

import android.content.res.TypedArray

/** Reads of a styled attribute that fall back to its android: counterpart. */
object TypedArrayUtils {
    @JvmStatic
    fun getString(a: TypedArray, index: Int, fallbackIndex: Int): String? = a.getString(index) ?: a.getString(fallbackIndex)

    @JvmStatic
    fun getTextArray(a: TypedArray, index: Int, fallbackIndex: Int): Array<CharSequence>? =
        a.getTextArray(index) ?: a.getTextArray(fallbackIndex)
}
