package cn.com.evsano.chargingmap.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Adds the car plate that parking fees are waived for: "保存" returns it (RESULT_OK, extra EXTRA_PLATE); going back
 * asks first and then returns resultCanceled.
 */
class ParkingFeeAddCarActivityKt : AppCompatActivity() {
    lateinit var plateInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        plateInput = EditText(this).apply { hint = "请输入车牌号" }
        val save = Button(this).apply { text = "保存" }
        layout.addView(plateInput)
        layout.addView(save)
        setContentView(layout)
        save.setOnClickListener {
            val plate = plateInput.text.toString().trim().uppercase()
            if (PLATE.matches(plate)) {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_PLATE, plate))
                finish()
            } else {
                plateInput.error = "车牌号格式不正确"
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage("放弃添加车辆？")
            .setPositiveButton("放弃", ShowCancelDialogClickListener(this))
            .setNegativeButton("继续添加", null)
            .show()
    }

    companion object {
        const val resultCanceled = 2
        const val EXTRA_PLATE = "plate"
        private val PLATE = Regex("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$")
    }
}
