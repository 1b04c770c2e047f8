package cn.com.evsano.chargingmap.chargingpile

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cn.com.evsano.map.R

/** Choice of how a charging order is paid: from the account balance, or online through the cashier page (type 4). */
class PayTypeSelectionDialog : DialogFragment() {
    var payType = PAY_TYPE_BALANCE
    var onSelected: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.charging_pay_type_title)
                    .setSingleChoiceItems(R.array.charging_pay_type_names, TYPES.indexOf(payType)) { dialog, which ->
                        payType = TYPES[which]
                        onSelected?.invoke(payType)
                        dialog.dismiss()
                    }
                    .create()

    companion object {
        const val PAY_TYPE_BALANCE = 1
        const val PAY_TYPE_CASHIER = 4
        private val TYPES = intArrayOf(PAY_TYPE_BALANCE, PAY_TYPE_CASHIER)
    }
}
