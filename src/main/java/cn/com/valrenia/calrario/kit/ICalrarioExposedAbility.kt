package cn.com.valrenia.calrario.kit

import com.alibaba.android.arouter.facade.template.IProvider

/** The car platform's ability that the service screens are handed (ARouter provider /calrario/exposed). */
interface ICalrarioExposedAbility : IProvider
