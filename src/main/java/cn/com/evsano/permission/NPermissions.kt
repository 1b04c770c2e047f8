package cn.com.evsano.permission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.com.evsano.common.base.activity.CommonBaseActivity

/** Asks for runtime permissions from a screen; the screen hands the user's answer back (CommonBaseActivity). */
class NPermissions private constructor(private val activity: CommonBaseActivity) {
    private var permissions: List<String> = emptyList()

    fun permissions(list: List<String>) = apply { permissions = list }

    /** Answers at once when all are granted already; else asks the user and answers with the user's choice. */
    fun request(callback: NBasePermission.Callback) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.onResult(NBasePermission.SUCCESS, null, emptyList())
            return
        }
        val requestCode = nextCode++ and 0xff
        pending[requestCode] = callback
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    companion object {
        private val pending = HashMap<Int, NBasePermission.Callback>()
        private var nextCode = 1

        @JvmStatic
        fun with(activity: CommonBaseActivity) = NPermissions(activity)

        /** The user's answer to a request made here. */
        @JvmStatic
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val callback = pending.remove(requestCode) ?: return
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            if (denied.isEmpty()) callback.onResult(NBasePermission.SUCCESS, null, emptyList())
            else callback.onResult(NBasePermission.DENIED, "denied", denied)
        }
    }
}
