/*
 * Observes the page flag of AuthModeSetting4GFragment and swaps its progress dot between two
 * drawables. True shows the colored active dot; false or null shows the plain dot, so an unset
 * flag reads as not on the page.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import androidx.lifecycle.Observer
import com.nio.pe.oss.mypowerhome.library.R

/**
 *@PackageName:com.nio.pe.oss.mypowerhome.library.view.setting
 *@function: 进度点的监听者，控制小圆点
 */
class DotImageObserver(private val fragment: AuthModeSetting4GFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        updateDotImage(t)
    }

    private fun updateDotImage(isOnPage: Boolean?) {
        if (isOnPage == true) {
            //进行中
            fragment.mBinding.progressDotImage.setImageResource(R.drawable.mypowerhome_view_progress_nio_color_dot)
        } else {
            //未进行
            fragment.mBinding.progressDotImage.setImageResource(R.drawable.mypowerhome_view_progress_dot)
        }
    }
}
