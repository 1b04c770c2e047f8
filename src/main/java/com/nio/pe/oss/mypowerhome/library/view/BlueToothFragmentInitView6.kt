/*
 * Data-binding callback that asks the fragment to refresh its view on every property change;
 * sender and propertyId are not checked.
 */
package com.nio.pe.oss.mypowerhome.library.view

import androidx.databinding.Observable

class BlueToothFragmentInitView6 internal constructor(
        val fragment: BlueToothFragment
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        fragment.refreshView()
    }
}
