/*
 * Shows a 4G authorization-mode setting page whose progress dot is lit only while the fragment is
 * resumed. onResume sets onPage to true and onPause sets it to false, and DotImageObserver,
 * registered in onViewCreated, swaps the dot image on each change. newInstance stores the charger
 * as a Serializable argument under chargerArgKey().
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.nio.pe.oss.mypowerhome.library.databinding.BlueToothModeSetting4GFragmentBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreenUrl
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackViewOnClick
import com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger

@SensorsDataTrackViewOnClick
class AuthModeSetting4GFragment: BaseBindingFragment<BlueToothModeSetting4GFragmentBinding>(), SensorsDataTrackFragmentAppViewScreenUrl {

    companion object{

        fun newInstance(charger: PrivateACPowerCharger): AuthModeSetting4GFragment {
            val fragment = AuthModeSetting4GFragment()
            val bundle = Bundle()
            bundle.putSerializable(chargerArgKey(), charger)
            fragment.arguments = bundle
            return fragment
        }
    }


    /** Whether this page is the current step (its progress dot). */
    private val onPage = MutableLiveData<Boolean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not stack duplicates.
        onPage.observe(viewLifecycleOwner, DotImageObserver(this))
    }

    override fun onResume() {
        super.onResume()
        onPage.value = true
    }

    override fun onPause() {
        // Cleared on every pause so the dot goes back to the inactive image when this page leaves
        // the foreground.
        onPage.value = false
        super.onPause()
    }
}
