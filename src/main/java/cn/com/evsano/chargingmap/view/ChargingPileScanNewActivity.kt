package cn.com.evsano.chargingmap.view

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.viewmodel.MapViewModel
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.common.base.utils.ToastUtil

/**
 * After a charging pile's code is scanned (extra EXTRA_CODE or ?code= in the link): asks the server about the
 * pile; a broken pile offers the map of piles nearby, a pile moved to another operator closes the screen.
 */
class ChargingPileScanNewActivity : AppCompatActivity() {
    private lateinit var status: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this)
        setContentView(status)
        val code = intent.getStringExtra(EXTRA_CODE) ?: intent.data?.getQueryParameter("code")
        if (code.isNullOrEmpty()) {
            finish()
            return
        }
        status.text = "正在查询充电桩 $code"
        ViewModelProviders.of(this).get(MapViewModel::class.java).scanPile(code).observe(this, Observer { result ->
            when (result) {
                is Result.Success -> onScanned(code, result.data.state, result.data.message)
                is Result.Error -> {
                    ToastUtil.show(this, result.exception.message)
                    finish()
                }
                else -> finish()
            }
        })
    }

    private fun onScanned(code: String, state: String?, message: String?) {
        when (state) {
            "out_of_order" -> CommonAlertDialog.Builder(this)
                .setMessage(message ?: "该充电桩暂不可用")
                .setPositiveButton("查看附近充电桩", OutOfOrderDialogClickListener(this, Intent(this, MapActivity::class.java)))
                .setNegativeButton("取消", null)
                .create()
                .show()
            "store_changed" -> {
                status.text = message ?: "该充电桩已更换运营商"
                status.postDelayed(StoreChangeFinisher(this), STORE_CHANGE_DELAY)
            }
            else -> status.text = message ?: "充电桩 $code 可用"
        }
    }

    companion object {
        const val EXTRA_CODE = "code"
        const val STORE_CHANGE_DELAY = 2000L
    }
}
