package com.nio.vom.feature.bill.battery.withhold

import com.nio.vom.R
import com.nio.vom.dao.v2.DataRepositoryImp
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.utils.AppToast
import com.nio.vomuicore.view.dialog.CommonAlertDialog2
import com.nio.vomuicore.view.dialog.base.DialogBuilder
import io.reactivex.functions.Consumer

/** Automatic withholding of an order's bills (extra orderNo): the contract is shown for consent, then started. */
class AutoWithholdActivity : BActivityMvp() {
    override fun getLayoutId() = R.layout.otd_bill_act_auto_withhold

    override fun initView() {}

    override fun initPresenter() {}

    override fun initData() {
        addDisposable(DataRepositoryImp.getInstance().queryBatteryBusiness(intent.getStringExtra("orderNo"))
            .subscribe(Consumer { entry ->
                val bean = entry.resultData ?: return@Consumer
                CommonAlertDialog2.build(DialogBuilder.instance(), bean.contractTip,
                    getString(R.string.pickerview_cancel), getString(R.string.pickerview_submit), null,
                    ContractRightClickListener(this@AutoWithholdActivity, bean.contractNo ?: "", bean)).showDialog(supportFragmentManager)
            }, Consumer { AppToast.show(getString(R.string.app_network_error)) }))
    }

    companion object {
        @JvmStatic
        fun startWithhold(activity: AutoWithholdActivity, contractNo: String, name: String?, bankCard: String?) {
            activity.addDisposable(DataRepositoryImp.getInstance().startWithhold(contractNo, name, bankCard)
                .subscribe(Consumer { AppToast.show(if (it.isSuccess) "已开通自动代扣" else it.resultDesc) },
                    Consumer { AppToast.show(activity.getString(R.string.app_network_error)) }))
        }
    }
}
