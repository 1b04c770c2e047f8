/*
 * Handles the right-button click of a dialog by starting the auto-withhold flow for the contract.
 * It passes the account holder's name and bank card from the bean.
 */
package com.nio.vom.feature.bill.battery.withhold

import com.nio.vom.domian.bean.BatteryBusinessBean
import com.nio.vomuicore.view.dialog.CommonAlertDialog

class ContractRightClickListener(
    private val activity: AutoWithholdActivity,
    private val contractNo: String,
    private val bean: BatteryBusinessBean
) :
    CommonAlertDialog.OnRightClickListener {
    override fun onRightClick() {
        // Both values are null when the bean has no contract account, and they are passed on as
        // they are.
        val abuName = bean.contractAccount?.userName
        val bankCard = bean.contractAccount?.bankCard

        AutoWithholdActivity.startWithhold(activity, contractNo, abuName, bankCard)
    }

}
