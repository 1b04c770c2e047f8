/*
 * On a click that passes the double-click guard, copies the fragment's pay type into its selection
 * dialog and shows that dialog.
 */
package cn.com.evsano.chargingmap.chargingpile

import android.view.View
import cn.com.evsano.chargingpile.NoDoubleClickListener

class PayTypeClickListener(val fragment: ChargingPileFragmentKt) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        fragment.payTypeSelection?.payType = fragment.payType
        fragment.payTypeSelection?.show(fragment.fragmentManager!!, "right_type_selection")
    }
}
