package com.nio.pe.oss.mypowerhome.library.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.nio.pe.oss.mypowerhome.library.R
import com.nio.pe.oss.mypowerhome.library.view.common.CommonRecyclerView
import com.nio.pe.oss.mypowerhome.library.view.common.LoadingSwitch
import com.nio.pe.oss.mypowerhome.library.view.common.StatusView

// The view bindings the Android build would generate for the power-home layouts, written by hand.

/** mypowerhome_fragment_auth_mode_setting. */
class BlueToothModeSetting4GFragmentBinding private constructor(private val rootView: View) : ViewBinding {
    val back: View = rootView.findViewById(R.id.auth_back)
    val progressDotImage: ImageView = rootView.findViewById(R.id.progress_dot_image)
    val autoAuth: TextView = rootView.findViewById(R.id.auth_auto)
    val phoneAuth: TextView = rootView.findViewById(R.id.auth_phone)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            BlueToothModeSetting4GFragmentBinding(inflater.inflate(R.layout.mypowerhome_fragment_auth_mode_setting, parent, attach))
    }
}

/** phpv_fragment_power_pile_control. */
class PhpvFragmentPowerPileControlBinding private constructor(private val rootView: View) : ViewBinding {
    val quietModeSwitch: LoadingSwitch = rootView.findViewById(R.id.quiet_mode_switch)
    val syncButton: TextView = rootView.findViewById(R.id.sync_button)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            PhpvFragmentPowerPileControlBinding(inflater.inflate(R.layout.phpv_fragment_power_pile_control, parent, attach))
    }
}

/** mypowerhome_activity_more_setting. */
class MypowerhomeActivityMoreSettingBinding private constructor(private val rootView: View) : ViewBinding {
    val statusView: StatusView = rootView.findViewById(R.id.status_view)
    val settingList: CommonRecyclerView = rootView.findViewById(R.id.setting_list)
    val settingContent: FrameLayout = rootView.findViewById(R.id.setting_content)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            MypowerhomeActivityMoreSettingBinding(inflater.inflate(R.layout.mypowerhome_activity_more_setting, null, false))
    }
}
