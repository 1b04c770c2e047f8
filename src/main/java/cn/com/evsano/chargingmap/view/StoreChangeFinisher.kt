/*
 * Runnable that simply closes the scan activity when run.
 */
package cn.com.evsano.chargingmap.view

internal class StoreChangeFinisher(private val activity: ChargingPileScanNewActivity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
