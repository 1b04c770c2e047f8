/*
 * Click listener, with repeated taps filtered, that opens the fragment's sync-setting dialog
 * through showSyncSettingDialog().
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import android.view.View
import cn.com.evsano.base.views.NoDoubleClickListener

class PowerCaptainSetting4GClickListener(private val fragment: PowerCaptainSetting4GFragment) : NoDoubleClickListener() {

    override fun onViewClick(v: View?) {
        fragment.showSyncSettingDialog()
    }
}
