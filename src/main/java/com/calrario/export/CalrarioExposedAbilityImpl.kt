package com.calrario.export

import android.content.Context
import cn.com.valrenia.calrario.kit.ICalrarioExposedAbility

/** The car platform's ability handed to the service screens (ARouter provider /calrario/exposed). */
class CalrarioExposedAbilityImpl : ICalrarioExposedAbility {
    override fun init(context: Context?) {}
}
