package cn.com.evsano.chargingpile.ui.charging

import android.view.View
import cn.com.evsano.chargingpile.data.model.ParkingFeeDeductResultInfo

/** A parking fee's description view with the deduction it shows. */
class DescTextHolder(val view: View, val fee: ParkingFeeDeductResultInfo)
