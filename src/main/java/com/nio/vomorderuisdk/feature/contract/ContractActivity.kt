package com.nio.vomorderuisdk.feature.contract

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo
import com.nio.vomuicore.utils.AppToast
import com.niohouse.orderuisdk.R
import io.reactivex.functions.Consumer

/** An order's contracts: a signed one opens its document, an unsigned one offers signing. */
class ContractActivity : AbsContractActivity() {

    @Suppress("UNCHECKED_CAST")
    override fun errorConsumer(): Consumer<Throwable> = `ContractActivity$$Lambda$10`(this) as Consumer<Throwable>

    fun handleError(e: Throwable) {
        AppToast.show(getString(R.string.app_more_contract_error))
    }

    override fun showContracts(contracts: List<ContractInfo>) {
        llContracts.removeAllViews()
        contracts.forEach { contract ->
            val row = LayoutInflater.from(this).inflate(R.layout.item_contract, llContracts, false)
            row.findViewById<TextView>(R.id.tv_contract_name).text = contract.contractName
            row.findViewById<TextView>(R.id.tv_sign_status).text = contract.signStatusDesc
            row.setOnClickListener {
                if (contract.signStatus == SIGNED) {
                    ServiceContractActivity.instance(this, contract.contractNo)
                } else {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fl_sign, ContractSignFragment.newInstance(contract.contractName, contract.shortUrl))
                            .commitNow()
                }
            }
            llContracts.addView(row)
        }
    }

    companion object {
        private const val SIGNED = "SIGNED"

        @JvmStatic
        fun instance(context: Context, orderNo: String?) {
            context.startActivity(Intent(context, ContractActivity::class.java).putExtra("orderNo", orderNo))
        }
    }
}
