package com.nio.pe.oss.mypowerhome.library.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import com.nio.pe.oss.mypowerhome.library.model.BlueToothConstant.PRODUCT_ID
import com.nio.pe.oss.mypowerhome.library.databinding.MypowerhomeActivityMoreSettingBinding
import com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository
import com.nio.pe.oss.mypowerhome.library.service.repository.PowerHomeRepository
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils
import com.nio.pe.oss.mypowerhome.library.view.common.ActionSheetWithActionButton
import com.nio.pe.oss.mypowerhome.library.view.common.Item
import com.nio.pe.oss.mypowerhome.library.view.setting.AuthModeSetting4GFragment
import com.nio.pe.oss.mypowerhome.library.view.setting.AuthModeSettingBlueToothFragment
import com.nio.pe.oss.mypowerhome.library.view.setting.BlueToothConnectionCheckActivity
import com.nio.pe.oss.mypowerhome.library.view.setting.CoverControlBlueToothFragment
import com.nio.pe.oss.mypowerhome.library.view.setting.PowerCaptainSetting4GFragment
import com.nio.pe.oss.mypowerhome.library.viewmodel.MoreSettingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The charger's settings (extras "bluetooth_name", "spot_id"): its versions, and the setting pages (auth mode,
 * quiet mode and cover, reservation, connection check, light brightness, transferring the charger).
 */
class MoreSettingActivity : AppCompatActivity() {
    lateinit var binding: MypowerhomeActivityMoreSettingBinding
    lateinit var viewModel: MoreSettingViewModel
    private var transferEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MypowerhomeActivityMoreSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this).get(MoreSettingViewModel::class.java)
        binding.statusView.setStatus(0)
        viewModel.softwareVersion.observe(this, MoreSettingActivityInitData5(this))
        val charger = PrivateACPowerCharger(bluetoothName = intent.getStringExtra("bluetooth_name"))
        val spotId = intent.getStringExtra("spot_id")
        val rows = listOf<Pair<String, () -> Unit>>(
            "授权模式" to { show(AuthModeSettingBlueToothFragment()) },
            "授权模式（4G）" to { show(AuthModeSetting4GFragment.newInstance(charger)) },
            "静音与同步" to { show(CoverControlBlueToothFragment.newInstance(charger)) },
            "静音模式（4G）" to { show(PowerCaptainSetting4GFragment.newInstance(charger, spotId)) },
            "预约充电" to { startActivity(Intent(this, ReservationTimeSelectionActivity::class.java)) },
            "连接检测" to { startActivity(Intent(this, BlueToothConnectionCheckActivity::class.java).putExtras(intent)) },
            "灯光亮度" to { showBrightnessSheet() },
            "转移充电桩" to { isAbleToTransferCharger(spotId) }
        )
        binding.settingList.adapter = SettingRowAdapter(rows)
    }

    private fun show(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.settingContent.id, page).addToBackStack(null).commit()
    }

    private fun showBrightnessSheet() {
        val options = arrayListOf(Item("低", 1), Item("中", 2), Item("高", 3))
        ActionSheetWithActionButton.newInstance(options, 1).apply {
            setListener { ToastUtils.showToast(this@MoreSettingActivity, "灯光亮度：" + options[it].name) }
        }.show(supportFragmentManager, "brightness")
    }

    /** The charger may be transferred only while idle and online; then the new owner's phone is asked for. */
    fun isAbleToTransferCharger(spotId: String?) {
        if (!transferEnabled) return
        PowerHomeRepository.isAbleToSetting(spotId).observe(this) { able ->
            if (able.first != true) {
                ToastUtils.showToast(this, able.second?.response()?.message())
                return@observe
            }
            TransferChargerDialogFragment().apply {
                setListener(object : TransferChargerDialogFragment.Listener {
                    override fun onConfirm() = transferCharger(spotId, phone())
                })
            }.show(supportFragmentManager, "transfer")
        }
    }

    private fun transferCharger(spotId: String?, phone: String) {
        PowerHomeRepository.genURLEncodeRequest("pe/app/mypowerhome/v1/charger/transfer", mapOf("spot_id" to spotId, "phone" to phone))
            .observe(this) { answer ->
                if (answer.contains("\"success\"")) {
                    ToastUtils.showToast(this, "已提交转移申请")
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MoreSettingActivityIsAbleToTransferCharger1(this))
                } else {
                    ToastUtils.showToast(this, "转移失败")
                }
            }
    }

    fun updateTransferState(enabled: Boolean) {
        transferEnabled = enabled
    }

    private class SettingRowAdapter(private val rows: List<Pair<String, () -> Unit>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position].first
            holder.itemView.setOnClickListener { rows[position].second() }
        }

        override fun getItemCount() = rows.size
    }
}

/** The version information, once the software version came: shown in the status line. */
internal class MoreSettingActivityInitData51(private val outer: MoreSettingActivityInitData5) : Observer<String> {
    override fun onChanged(info: String?) {
        val binding = outer.activity.binding
        if (info != null) {
            binding.statusView.setStatus(1)
            binding.statusView.text = "版本 $info"
        }
    }
}

/** Asks the phone number of the charger's new owner; confirm hands it to the listener. */
class TransferChargerDialogFragment : DialogFragment() {
    interface Listener {
        fun onConfirm()
    }

    private var listener: Listener? = null
    private var phoneInput: EditText? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun phone() = phoneInput?.text?.toString() ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        phoneInput = EditText(context).apply { hint = "新车主手机号" }
        val confirm = TextView(context).apply { text = "确认转移"; setPadding(32, 32, 32, 32) }
        confirm.setOnClickListener(`TransferChargerDialogFragment$2`(this))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(phoneInput)
            addView(confirm)
        }
    }

    companion object {
        @JvmStatic
        fun getListener(fragment: TransferChargerDialogFragment): Listener? = fragment.listener
    }
}

/** The reservation time read from the charger; saving sets it, makes it effective and says when charging ends. */
class ReservationTimeSelectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val time = TextView(this)
        val start = TimePicker(this).apply { setIs24HourView(true); hour = 22; minute = 0 }
        val end = TimePicker(this).apply { setIs24HourView(true); hour = 6; minute = 0 }
        val save = TextView(this).apply { text = "保存预约"; setPadding(32, 32, 32, 32) }
        setContentView(ScrollView(this).apply { addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(time); addView(start); addView(end); addView(save) }) })
        BlueToothRepository.sendCommand55(PRODUCT_ID).observe(this) { answer ->
            @Suppress("UNCHECKED_CAST")
            val range = answer?.data as? kotlin.Pair<String, String>
            time.text = range?.let { "预约时间 ${it.first} - ${it.second}" } ?: "未读取到预约时间"
            range?.let { start.show(it.first); end.show(it.second) }
        }
        save.setOnClickListener {
            BlueToothRepository.setReservationTime(PRODUCT_ID, start.hour.toByte(), start.minute.toByte(), end.hour.toByte(), end.minute.toByte())
            BlueToothRepository.setReservationEffective(PRODUCT_ID, true).observe(this) {
                if (it?.isSuccess == true) showEndChargingOptionDialog() else ToastUtils.showToast(this, "设置失败")
            }
        }
    }

    private fun TimePicker.show(hhmm: String) {
        hour = hhmm.substringBefore(":").toInt()
        minute = hhmm.substringAfter(":").toInt()
    }

    private fun showEndChargingOptionDialog() {
        CommonAlertDialog.Builder(this).setMessage("预约时段结束时将停止充电")
            .setPositiveButton("知道了", ReservationTimeSelectionActivityShowEndChargingOptionDialog1).create().show()
    }
}
