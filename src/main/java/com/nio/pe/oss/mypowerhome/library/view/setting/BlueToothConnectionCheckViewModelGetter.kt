/*
 * Supplies the activity's BlueToothConnectionCheckViewModel as a function object, so callers fetch
 * it with getter(). ViewModelProviders keys the model to the activity, so repeated calls return
 * the same instance.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import androidx.lifecycle.ViewModelProviders
import com.nio.pe.oss.mypowerhome.library.viewmodel.setting.BlueToothConnectionCheckViewModel

/**
 *@PackageName:com.nio.pe.oss.mypowerhome.library.view.setting
 *@function:获得viewModel参数的获得依赖
 */
class BlueToothConnectionCheckViewModelGetter(private val activity: BlueToothConnectionCheckActivity) : () -> BlueToothConnectionCheckViewModel {

    override fun invoke(): BlueToothConnectionCheckViewModel {

        return ViewModelProviders.of(activity).get(BlueToothConnectionCheckViewModel::class.java)
    }
}
