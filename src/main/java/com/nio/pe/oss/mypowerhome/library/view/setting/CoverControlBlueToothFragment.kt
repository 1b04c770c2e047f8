/*
 * Bluetooth charging-cover control page built on a data-binding layout. newInstance stores the
 * charger, which may be null, under the "charger" key. Once the view exists, the quiet-mode switch
 * goes to PowerCaptainSettingBlueToothClickHandler and the sync button runs a sync through the
 * fragment-scoped view model, with SyncResultObserver reporting failure.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import android.os.Bundle
import android.view.View
import com.nio.pe.oss.mypowerhome.library.databinding.PhpvFragmentPowerPileControlBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreenUrl
import com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger

class CoverControlBlueToothFragment : BaseBindingFragment<PhpvFragmentPowerPileControlBinding>(), SensorsDataTrackFragmentAppViewScreenUrl {






    companion object {

        fun newInstance(charger: PrivateACPowerCharger?): CoverControlBlueToothFragment {
            val fragment = CoverControlBlueToothFragment()
            val bundle = Bundle()
            bundle.putSerializable("charger", charger)
            fragment.arguments = bundle

            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.quietModeSwitch.setOnCheckedChangeListener(PowerCaptainSettingBlueToothClickHandler(this))
        // Each click starts a new sync and adds an observer to the returned LiveData; these
        // observers end with the view lifecycle.
        mBinding.syncButton.setOnClickListener { CoverControlViewModelGetter(this)().sync().observe(viewLifecycleOwner, SyncResultObserver(this)) }
    }
}
