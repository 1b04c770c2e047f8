package com.nio.pe.oss.mypowerhome.library.view.setting

import android.os.Bundle
import com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger

class CoverControlBlueToothFragment : BaseBindingFragment<PhpvFragmentPowerPileControlBinding>(), SensorsDataTrackFragmentAppViewScreenUrl {






    companion object {

        /**
         * charger may be null. Whoever reads it must use the same literal "charger" key.
         */
        fun newInstance(charger: PrivateACPowerCharger?): CoverControlBlueToothFragment {
            val fragment = CoverControlBlueToothFragment()
            val bundle = Bundle()
            bundle.putSerializable("charger", charger)
            fragment.arguments = bundle

            return fragment
        }
    }

}
