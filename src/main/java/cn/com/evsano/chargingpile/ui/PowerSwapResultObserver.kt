/*
 * Shared observer instance that PowerCardViewModel detaches from its previous swap LiveData, and
 * its onChanged ignores every value.
 */
package cn.com.evsano.chargingpile.ui

import androidx.lifecycle.Observer

import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo

object PowerSwapResultObserver : Observer<Result<PowerSwapInfo>> {
    override fun onChanged(it: Result<PowerSwapInfo>?) {
    }
}
