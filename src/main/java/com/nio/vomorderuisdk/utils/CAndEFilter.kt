package com.nio.vomorderuisdk.utils

import android.text.InputFilter
import android.text.Spanned

/** Lets only Chinese characters and English letters (and the dot of foreign names) into a name field. */
class CAndEFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it in 'a'..'z' || it in 'A'..'Z' || it in '\u4e00'..'\u9fa5' || it == '·' }
        return if (kept.length == end - start) null else kept
    }
}
