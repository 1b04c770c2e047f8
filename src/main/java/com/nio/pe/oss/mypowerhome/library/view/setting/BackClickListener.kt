/*
 * Back button listener: a click asks the hosting activity to handle back, and does nothing when
 * the fragment has no activity.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import android.view.View

/**
 *@PackageName:com.nio.pe.oss.mypowerhome.library.view.setting
 *@function: 返回按钮的监听
 */
class BackClickListener(private val fragment: AuthModeSettingBlueToothFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }

}
