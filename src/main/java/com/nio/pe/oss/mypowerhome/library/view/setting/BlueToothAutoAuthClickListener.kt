/*
 * Handles taps on the Bluetooth auto-authorization option, with repeated taps filtered by
 * NoDoubleClickListener. If the model already reports auto-auth it only logs; otherwise it shows a
 * loading dialog and observes enableAutoAuth() with ViewClickObserver, scoped to the fragment.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import android.util.Log
import android.view.View
import cn.com.evsano.base.views.NoDoubleClickListener
import com.nio.pe.oss.mypowerhome.library.util.LoadingUtils

/**
 *@PackageName:com.nio.pe.oss.mypowerhome.library.view.setting
 *@function: 蓝牙授权模式，点击自动授权
 */


class BlueToothAutoAuthClickListener(val fragment: AuthModeSettingBlueToothFragment) : NoDoubleClickListener() {

    override fun onViewClick(v: View?) {
        // A null status counts as not enabled, so the request is sent.
        if (fragment.mModel.autoAuthStatus().value == true) {
            Log.e("ddddd", "already auto auth, do nothing")
        } else {

            LoadingUtils.showLoading(fragment.activity, "即插即充设置中...")
            //进行自动授权
            fragment.mModel.enableAutoAuth()?.observe(fragment, ViewClickObserver(this))
        }
    }

}
