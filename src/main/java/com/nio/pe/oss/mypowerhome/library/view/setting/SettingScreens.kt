package com.nio.pe.oss.mypowerhome.library.view.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import com.nio.pe.oss.mypowerhome.library.databinding.BlueToothModeSetting4GFragmentBinding
import com.nio.pe.oss.mypowerhome.library.databinding.PhpvFragmentPowerPileControlBinding
import com.nio.pe.oss.mypowerhome.library.service.model.QuietMode
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository.BlueToothRequest
import com.nio.pe.oss.mypowerhome.library.util.LoadingUtils
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils
import com.nio.pe.oss.mypowerhome.library.viewmodel.AuthModeSettingViewModel
import com.nio.pe.oss.mypowerhome.library.viewmodel.PowerCaptainSetting4GViewModel

/** The auth mode over Bluetooth: shows whether every car may plug and charge; a tap on that row switches it on. */
class AuthModeSettingBlueToothFragment : BaseBindingFragment<BlueToothModeSetting4GFragmentBinding>() {
    lateinit var mModel: AuthModeSettingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModel = ViewModelProviders.of(this).get(AuthModeSettingViewModel::class.java)
        mBinding.back.setOnClickListener(BackClickListener(this))
        mBinding.autoAuth.setOnClickListener(BlueToothAutoAuthClickListener(this))
        mModel.autoAuthStatus().observe(viewLifecycleOwner) { auto ->
            mBinding.autoAuth.text = if (auto == true) "所有车辆即插即充（已开启）" else "所有车辆即插即充"
            mBinding.phoneAuth.text = if (auto == true) "使用手机蓝牙即插即充" else "使用手机蓝牙即插即充（已开启）"
        }
        mModel.load()
    }
}

/** The answer of the auto-auth request: the loading ends; a refusal is told. */
class ViewClickObserver(private val listener: BlueToothAutoAuthClickListener) : Observer<BlueToothRequest<Any>> {
    override fun onChanged(result: BlueToothRequest<Any>?) {
        LoadingUtils.dismissLoading(listener.fragment.activity)
        if (result?.isSuccess != true) ToastUtils.showToast(listener.fragment.context, "设置失败")
    }
}

/** The quiet-mode switch of the Bluetooth control page: sends the new mode to the charger. */
class PowerCaptainSettingBlueToothClickHandler(val fragment: com.nio.pe.oss.mypowerhome.library.view.setting.CoverControlBlueToothFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!button.isPressed) return
        fragment.mBinding.quietModeSwitch.startLoading()
        CoverControlViewModelGetter(fragment)().setSilentMode(isChecked).observe(fragment, BlueToothCommandStatusObserver(this))
    }
}

/** Quiet mode over the server (4G): the switch, after the server says the charger may be changed now. */
class PowerCaptainSetting4GFragment : BaseBindingFragment<PhpvFragmentPowerPileControlBinding>() {
    lateinit var mModel: PowerCaptainSetting4GViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModel = ViewModelProviders.of(this).get(PowerCaptainSetting4GViewModel::class.java)
        mModel.spotId = arguments?.getString("spot_id")
        mModel.updateCharger(charger())
        mBinding.quietModeSwitch.isChecked = charger()?.quietMode == QuietMode.ON
        mBinding.quietModeSwitch.setOnCheckedChangeListener(PowerCaptainSetting4GSwitchListener(this))
        mBinding.syncButton.setOnClickListener(PowerCaptainSetting4GClickListener(this))
    }

    /** Asks whether the charger should take the app's settings again; yes syncs the quiet mode. */
    fun showSyncSettingDialog() {
        CommonAlertDialog.Builder(requireContext()).setMessage("将当前设置同步到充电桩？")
            .setPositiveButton("同步", object : CommonAlertDialog.OnClickListener {
                override fun onClick(dialog: android.content.DialogInterface, which: Int) {
                    PowerCaptainSetting4GSwitchListener(this@PowerCaptainSetting4GFragment).onCheckedChanged(mBinding.quietModeSwitch, mBinding.quietModeSwitch.isChecked)
                }
            })
            .setNegativeButton("取消", null).create().show()
    }

    companion object {
        @JvmStatic
        fun newInstance(charger: com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger?, spotId: String?) = PowerCaptainSetting4GFragment().apply {
            arguments = Bundle().apply { putSerializable(chargerArgKey(), charger); putString("spot_id", spotId) }
        }
    }
}

/** A change of the 4G quiet-mode switch: first asks whether the charger may be changed now. */
class PowerCaptainSetting4GSwitchListener(val fragment: PowerCaptainSetting4GFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.mBinding.quietModeSwitch.startLoading()
        fragment.mModel.isAbleToSetting().observe(fragment, PowerCaptainSetting4GResultObserver(this, isChecked))
    }
}

/** The server's answer to the switch: the charger keeps the new quiet mode, or the switch goes back. */
class PowerCaptainSetting4GRefreshObserver(private val outer: PowerCaptainSetting4GResultObserver) : Observer<Boolean> {
    override fun onChanged(switched: Boolean?) {
        val fragment = outer.outer.fragment
        fragment.mBinding.quietModeSwitch.stopLoading()
        val charger = fragment.mModel.chargerLiveData().value
        val on = fragment.mBinding.quietModeSwitch.isChecked
        if (switched == true) {
            charger?.setQuietMode(if (on) QuietMode.ON else QuietMode.OFF)
            fragment.mModel.updateCharger(charger)
        } else {
            fragment.mBinding.quietModeSwitch.setOnCheckedChangeListener(null)
            fragment.mBinding.quietModeSwitch.isChecked = !on
            fragment.mBinding.quietModeSwitch.setOnCheckedChangeListener(outer.outer)
            ToastUtils.showToast(fragment.context, "设置失败")
        }
    }
}

/** Checks the Bluetooth connection to the charger named by the extra "bluetooth_name" and tells the result. */
class BlueToothConnectionCheckActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = TextView(this).apply { text = "正在检测蓝牙连接…" }
        setContentView(result)
        val name = intent.getStringExtra("bluetooth_name") ?: ""
        BlueToothConnectionCheckViewModelGetter(this)().check(name).observe(this) { connected ->
            Log.d("ConnectionCheck", "$name connected: $connected")
            result.text = if (connected == true) "蓝牙连接正常" else "未找到充电桩，请靠近充电桩后重试"
        }
    }
}
