/*
 * Observer held by a BlueToothFragmentInitView9 that passes each non-null string to its fragment's
 * showText; null emissions are dropped.
 */
package com.nio.pe.oss.mypowerhome.library.view

import androidx.lifecycle.Observer

internal class BlueToothFragmentInitView91(
        val outer: BlueToothFragmentInitView9
) : Observer<String> {
    override fun onChanged(it: String?) {
        if (it != null) {
            outer.fragment.showText(it)
        }
    }
}
