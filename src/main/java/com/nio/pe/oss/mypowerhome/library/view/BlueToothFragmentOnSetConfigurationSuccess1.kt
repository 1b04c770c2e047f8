/*
 * RxJava consumer that calls the fragment's startChargeAfterConfig each time a Long arrives,
 * ignoring the value itself.
 */
package com.nio.pe.oss.mypowerhome.library.view

import io.reactivex.functions.Consumer

internal class BlueToothFragmentOnSetConfigurationSuccess1(
        val fragment: BlueToothFragment
) : Consumer<Long> {
    override fun accept(aLong: Long?) {
        fragment.startChargeAfterConfig()
    }
}
