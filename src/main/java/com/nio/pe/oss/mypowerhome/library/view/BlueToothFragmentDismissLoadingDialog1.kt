/*
 * RxJava consumer that hides the loading dialog on the fragment's current activity each time a
 * Long arrives; the Long itself is unused.
 */
package com.nio.pe.oss.mypowerhome.library.view

import com.nio.pe.oss.mypowerhome.library.util.LoadingUtils
import io.reactivex.functions.Consumer

internal class BlueToothFragmentDismissLoadingDialog1(
        val fragment: BlueToothFragment
) : Consumer<Long> {

    override fun accept(t: Long?) {
        LoadingUtils.dismissLoading(fragment.activity)
    }
}
