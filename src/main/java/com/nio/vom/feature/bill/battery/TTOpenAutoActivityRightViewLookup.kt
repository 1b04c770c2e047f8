/*
 * Returns the activity's tv_right TextView, looked up again on every invoke.
 */
package com.nio.vom.feature.bill.battery

import android.widget.TextView
import com.nio.vom.R

internal class TTOpenAutoActivityRightViewLookup(private val activity: TTOpenAutoActivity) : () -> TextView {

    override fun invoke() = activity.findViewById<TextView>(R.id.tv_right)
}
