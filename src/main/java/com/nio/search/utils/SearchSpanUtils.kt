/*
 * Turns possibly-null text into a SpannableStringBuilder and colors each annotated character range
 * with one color taken from the app's resources. Ranges come from Annotatios start and end
 * offsets.
 */
package com.nio.search.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import cn.com.evsano.common.base.utils.ResUtil
import com.nio.datamodel.channel.Annotatios
import com.nio.search.R

object SearchSpanUtils
{
    @JvmStatic
    fun buildHighlightText(context: Context, content: String?, annotatios: List<Annotatios>?): SpannableStringBuilder
    {
        // Null or empty content becomes an empty string, so the builder always gets non-null text.
        val tmpContent = if (content.isNullOrEmpty()) "" else content

        val spanContent = SpannableStringBuilder(tmpContent)

        if (annotatios != null)
        {
            // The color is resolved once per call and shared by every range.
            val highLightColor = ResUtil.getColor(context, R.color.public_nio)
            annotatios
                .map { it }
                .forEach {
                    // setSpan throws when a range falls outside the text. For example, content
                    // "abc" with start 2 and end 5 is logged and skipped, and the other ranges are
                    // still applied.
                    try
                    {
                        val highLightText = ForegroundColorSpan(highLightColor)
                        // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the
                        // range also takes the color.
                        spanContent.setSpan(highLightText, it.start, it.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    catch (ex: Exception)
                    {
                        ex.printStackTrace()
                    }
                }
        }

        return spanContent
    }
}
