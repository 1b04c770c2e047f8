package com.nio.so.maintenance.base

import cn.com.valrenia.calrario.kit.ICalrarioExposedAbility
import com.alibaba.android.arouter.launcher.ARouter

/** The car platform's exposed ability, asked from ARouter; null where the platform is not there. */
class IKcubeExposedAbilityUtil {
    val ability: ICalrarioExposedAbility? by lazy { obtainAbility() }

    fun obtainAbility(): ICalrarioExposedAbility? =
        try { ARouter.getInstance().navigation(ICalrarioExposedAbility::class.java) } catch (e: Exception) { null }
}
