package cn.com.evsano.im.config

import cn.com.evsano.common.config.PreferenceFile

/** The IM module's stored settings: the signed-in IM user id and its sig. */
object ImPreferences {
    @JvmField
    val sImPreferenceFile = PreferenceFile("im_preferences")

    @JvmField
    val TENCENT_ID: PreferenceFile.SharedPreference<String> = sImPreferenceFile.stringPreference("tencent_id", "")

    @JvmField
    val TENCENT_SIG: PreferenceFile.SharedPreference<String> = sImPreferenceFile.stringPreference("tencent_sig", "")
}
