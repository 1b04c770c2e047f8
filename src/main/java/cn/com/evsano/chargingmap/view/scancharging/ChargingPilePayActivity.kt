package cn.com.evsano.chargingmap.view.scancharging

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.map.R
import io.reactivex.disposables.Disposable

/**
 * The cashier: pays a charging order (BUSINESS_FROM 2, with the payment the server opened) or a prepayment
 * (BUSINESS_FROM 3). RESULT_OK only when the cashier reports the payment paid.
 */
class ChargingPilePayActivity : TransBaseActivity() {
    private var businessFrom = 0
    private var orderId: String? = null
    private var groupId: String? = null
    private var payInfo: ChargingOrderPay? = null
    private var prepayNum = 0
    private var prepayOption: String? = null
    private var disposable: Disposable? = null
    private lateinit var statusView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_pay_activity)
        businessFrom = intent.getIntExtra("BUSINESS_FROM", 0)
        orderId = intent.getStringExtra("key_pay_order_id")
        groupId = intent.getStringExtra("key_pay_group_id")
        payInfo = intent.getSerializableExtra("key_payment_info") as? ChargingOrderPay
        prepayNum = intent.getIntExtra("key_prepay_num", 0)
        prepayOption = intent.getStringExtra("key_prepay_option")
        statusView = findViewById(R.id.pay_status)
        val amountView = findViewById<TextView>(R.id.pay_amount)
        val descView = findViewById<TextView>(R.id.pay_desc)
        when {
            businessFrom == BUSINESS_ORDER && payInfo != null -> {
                amountView.text = getString(R.string.charging_pay_amount, intent.getStringExtra("key_pay_actual_price") ?: "")
                descView.text = getString(R.string.charging_pay_order, orderId ?: "")
            }
            businessFrom == BUSINESS_PREPAY -> {
                amountView.text = getString(R.string.charging_pay_amount, prepayNum.toString())
                descView.text = getString(R.string.charging_pay_prepay)
            }
            else -> {
                ToastUtils.showToast(getString(R.string.charging_pay_no_info))
                finish()
                return
            }
        }
        findViewById<Button>(R.id.pay_confirm).setOnClickListener { pay() }
    }

    private fun pay() {
        if (disposable?.isDisposed == false) return
        statusView.setText(R.string.charging_pay_paying)
        val cashier = if (businessFrom == BUSINESS_PREPAY) {
            PEApi.prepay(groupId, prepayNum, prepayOption)
                    .compose(Rx2Helper.filterResult())
                    .flatMap { PEApi.cashierPay(it.pay_no) }
        } else {
            PEApi.cashierPay(payInfo?.pay_no)
        }
        disposable = cashier.compose(Rx2Helper.filterResult())
                .compose(Rx2Helper.ioMain())
                .subscribe({ onPayResult(it) }, { statusView.setText(R.string.charging_pay_failed) })
    }

    private fun onPayResult(pay: ChargingOrderPay) {
        if (!pay.isPaid()) {
            statusView.setText(R.string.charging_pay_unpaid)
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("key_pay_order_id", orderId))
        finish()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val BUSINESS_ORDER = 2
        const val BUSINESS_PREPAY = 3
    }
}
