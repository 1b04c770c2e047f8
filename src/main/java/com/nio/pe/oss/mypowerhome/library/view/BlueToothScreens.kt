package com.nio.pe.oss.mypowerhome.library.view

import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import cn.com.evsano.account.AccountManager
import com.nio.pe.oss.mypowerhome.library.R
import com.nio.pe.oss.mypowerhome.library.model.AuthMode
import com.nio.pe.oss.mypowerhome.library.model.BlueToothConstant.PRODUCT_ID
import com.nio.pe.oss.mypowerhome.library.model.ChargingMode
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository
import com.nio.pe.oss.mypowerhome.library.service.repository.PowerHomeRepository
import com.nio.pe.oss.mypowerhome.library.util.LoadingUtils
import com.nio.pe.oss.mypowerhome.library.util.PollingRequest
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils
import com.nio.pe.oss.mypowerhome.library.util.TrackEventUtils
import com.nio.pe.oss.mypowerhome.library.util.Util
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * The home charger over Bluetooth (extra "spot_id"): behind the login, the server names the charger's Bluetooth
 * device; once it is found and connected, the user name goes to the charger and BlueToothFragment shows it.
 */
class BlueToothConditionCheckActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.mypowerhome_content })
        if (AccountManager.getInstance().needLogin(this)) {
            finish()
            return
        }
        BlueToothRepository.initBleManager(application)
        Transformations.map(BlueToothRepository.connectionState) {}.observe(this, BlueToothConditionCheckActivityInitObserver7)
        val spotId = intent.getStringExtra("spot_id")
        PowerHomeRepository.getBlueToothInfo(spotId).observe(this) { info ->
            val name = info?.blueToothName
            if (name == null) {
                ToastUtils.showToast(this, "获取充电桩蓝牙信息失败")
                finish()
            } else {
                connect(name, spotId)
            }
        }
    }

    private fun connect(name: String, spotId: String?) {
        BlueToothRepository.getBlueToothConnection(name).observe(this) { gatt: BluetoothGatt? ->
            if (gatt == null && BlueToothRepository.connectedDevice?.a() != name) {
                ToastUtils.showToast(this, "未找到充电桩，请靠近充电桩后重试")
                return@observe
            }
            BlueToothRepository.setUserName(PRODUCT_ID).observe(this, BlueToothConditionCheckActivityInitObserver9)
            if (supportFragmentManager.findFragmentById(R.id.mypowerhome_content) == null) {
                supportFragmentManager.beginTransaction().replace(R.id.mypowerhome_content, BlueToothFragment.newInstance(name, spotId)).commit()
            }
        }
    }
}

/**
 * The connected charger: its status (polled), firmware version, and the charge button (start: immediate charging
 * with the current auth mode, then the start command; stop while charging).
 */
class BlueToothFragment : Fragment() {
    val chargerStatus = ObservableField<String>()
    private val disposables = CompositeDisposable()
    private lateinit var statusText: TextView
    private lateinit var versionText: TextView
    private lateinit var chargeButton: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mypowerhome_fragment_blue_tooth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        statusText = view.findViewById(R.id.charger_status)
        versionText = view.findViewById(R.id.charger_version)
        chargeButton = view.findViewById(R.id.charge_button)
        chargeButton.setOnClickListener(BlueToothFragmentInitView4(this))
        view.findViewById<View>(R.id.more_setting_button).setOnClickListener {
            startActivity(Intent(context, MoreSettingActivity::class.java).putExtras(requireArguments()))
        }
        chargerStatus.addOnPropertyChangedCallback(BlueToothFragmentInitView6(this))
        BlueToothRepository.getBlueToothConnection(requireArguments().getString("bluetooth_name") ?: "")
            .observe(viewLifecycleOwner, BlueToothFragmentInitView9(this))
        refreshView()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Reads the charger's status now and every 10 s. */
    fun startPolling() {
        disposables.add(PollingRequest(10_000, { queryStatus() }, { ToastUtils.showToast(context, it.message) }).start())
    }

    fun queryStatus() {
        BlueToothRepository.getChargerStatus(PRODUCT_ID, null).observe(viewLifecycleOwner) {
            if (it?.isSuccess == true) chargerStatus.set(it.data as? String)
        }
    }

    fun refreshView() {
        val status = chargerStatus.get()
        statusText.text = Util.statusMap[status] ?: "连接中…"
        chargeButton.text = if (status == "charging") "停止充电" else "开始充电"
        chargeButton.isEnabled = status != null
    }

    fun showText(text: String) {
        versionText.text = "固件版本 $text"
    }

    /** Start (immediate charging with the current auth mode, then the start command) or, while charging, stop. */
    fun handleClick() {
        TrackEventUtils.trackPowerHomeAction(context, "blue_tooth", if (chargerStatus.get() == "charging") "stop" else "start", null)
        if (chargerStatus.get() == "charging") {
            BlueToothRepository.sendCommand82(PRODUCT_ID, null).observe(viewLifecycleOwner) {
                if (it?.data != true) ToastUtils.showToast(context, "停止充电失败")
                queryStatus()
            }
            return
        }
        LoadingUtils.showLoading(activity, "正在开始充电…")
        BlueToothRepository.getChargingAndAuthMode(PRODUCT_ID, null).observe(viewLifecycleOwner) { modes ->
            val auth = (modes?.data as? com.nio.pe.oss.mypowerhome.library.model.bluetooth.ChargingAndAuthMode)?.authMode ?: AuthMode.PLUG_AND_CHARGE
            BlueToothRepository.setChargingAndAuthMode(PRODUCT_ID, ChargingMode.IMMEDIATE.value, auth.value).observe(viewLifecycleOwner) { set ->
                if (set?.isSuccess == true) {
                    disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BlueToothFragmentOnSetConfigurationSuccess1(this)))
                } else {
                    LoadingUtils.dismissLoading(activity)
                    ToastUtils.showToast(context, "充电设置失败")
                }
            }
        }
    }

    fun startChargeAfterConfig() {
        val started = BlueToothRepository.sendCommand81(PRODUCT_ID, null)
        started.observe(viewLifecycleOwner, BlueToothFragmentStartChargeImmediately1(this))
        started.observe(viewLifecycleOwner) {
            disposables.add(Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BlueToothFragmentDismissLoadingDialog1(this)))
            queryStatus()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bluetoothName: String, spotId: String?) = BlueToothFragment().apply {
            arguments = Bundle().apply { putString("bluetooth_name", bluetoothName); putString("spot_id", spotId) }
        }
    }
}

/** The connection is ready: the firmware version is read and the status polled. */
class BlueToothFragmentInitView9(val fragment: BlueToothFragment) : Observer<BluetoothGatt?> {
    override fun onChanged(gatt: BluetoothGatt?) {
        if (!BlueToothRepository.connected) return
        Transformations.map<BlueToothRepository.BlueToothRequest<Any>, String>(BlueToothRepository.getSoftwareVersion(PRODUCT_ID)) { it?.data as? String }
            .observe(fragment.viewLifecycleOwner, BlueToothFragmentInitView91(this))
        fragment.startPolling()
    }
}
