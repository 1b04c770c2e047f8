package cn.com.evsano.okpower.update

import android.app.Activity
import android.content.Context
import cn.com.evsano.update.bean.ForceUpdateBean
import cn.com.evsano.update.ui.wiget.UpdateDialog

/** The update offers of the power-up screens: how many more times a version may be offered, and its dialog. */
class ForceUpdateUtils private constructor() {
    interface IUpdate {
        fun launchUpdate()
    }

    /** The count of a version that was never offered. */
    val MAX_COUNT = Int.MAX_VALUE

    fun getMainCount(context: Context, version: String?): Int = prefs(context).getInt(KEY + version, MAX_COUNT)

    fun saveMainCount(context: Context, version: String?, count: Int) = prefs(context).edit().putInt(KEY + version, count).apply()

    fun buildDialog(activity: Activity, bean: ForceUpdateBean, listener: UpdateDialog.OnClickListener?) =
        UpdateDialog.Builder(activity, bean, listener)

    private fun prefs(context: Context) = context.getSharedPreferences("ok_power_update", Context.MODE_PRIVATE)

    companion object {
        private const val KEY = "remaining_"

        @JvmStatic
        val instance = ForceUpdateUtils()
    }
}
