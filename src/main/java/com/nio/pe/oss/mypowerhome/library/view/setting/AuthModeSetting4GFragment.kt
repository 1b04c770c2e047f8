package com.nio.pe.oss.mypowerhome.library.view.setting

import android.os.Bundle
import com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger

@SensorsDataTrackViewOnClick
class AuthModeSetting4GFragment: BaseBindingFragment<BlueToothModeSetting4GFragmentBinding>(), SensorsDataTrackFragmentAppViewScreenUrl {

    companion object{

        /**
         * Stores the charger under chargerArgKey(), so the fragment can read it back from its
         * arguments after being recreated.
         */
        fun newInstance(charger: PrivateACPowerCharger): AuthModeSetting4GFragment {
            val fragment = AuthModeSetting4GFragment()
            val bundle = Bundle()
            bundle.putSerializable(chargerArgKey(), charger)
            fragment.arguments = bundle
            return fragment
        }
    }

}
