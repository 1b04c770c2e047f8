package com.nio.vomorderuisdk.feature.order.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomuicore.utils.AppToast
import com.niohouse.orderuisdk.R
import io.reactivex.disposables.CompositeDisposable

/** The loan person of a car order: name and phone, which can be changed while the loan allows it. */
class LoanInfoActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_loan_info)
        val etName = findViewById<EditText>(R.id.et_name)
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val editable = intent.getBooleanExtra(KEY_EDITABLE, false)
        etName.setText(intent.getStringExtra(KEY_NAME))
        etPhone.setText(intent.getStringExtra(KEY_PHONE))
        etName.isEnabled = editable
        etPhone.isEnabled = editable
        val tvSave = findViewById<TextView>(R.id.tv_save)
        tvSave.isEnabled = editable
        tvSave.setOnClickListener {
            disposables.add(OrderRepositoryImp.getInstance()!!.updateLoanPersonInfo2(intent.getStringExtra(KEY_ORDER_NO),
                    etName.text.toString(), etPhone.text.toString(), intent.getStringExtra(KEY_CITY_ID))
                    .subscribe({ entry ->
                        if (entry.isSuccess()) finish() else AppToast.show(entry.resultDesc)
                    }, { e -> AppToast.show(e.message) }))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    companion object {
        private const val KEY_ORDER_NO = "orderNo"
        private const val KEY_NAME = "name"
        private const val KEY_PHONE = "telephone"
        private const val KEY_CITY_ID = "cityId"
        private const val KEY_EDITABLE = "editable"

        @JvmStatic
        fun instance(context: Context, orderNo: String?, name: String?, telephone: String?, cityId: String?, editable: Boolean) {
            context.startActivity(Intent(context, LoanInfoActivity::class.java)
                    .putExtra(KEY_ORDER_NO, orderNo).putExtra(KEY_NAME, name).putExtra(KEY_PHONE, telephone)
                    .putExtra(KEY_CITY_ID, cityId).putExtra(KEY_EDITABLE, editable))
        }
    }
}
