package cn.com.evsano.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Told the permissions once all are granted. */
fun interface OnPermissionsGranted {
    fun onGranted(permissions: List<String>, all: Boolean)
}

/** Told the request's code, the permissions and whether all are granted. */
interface OnPermissionsResult {
    fun onResult(requestCode: Int, permissions: List<String>, isAllGranted: Boolean)
}

/** Checks and asks for runtime permissions of a screen. */
class NPermissions private constructor(private val activity: FragmentActivity) {
    private var permissions: List<String> = emptyList()

    /** True when every one of them is granted. */
    fun allGranted(permissions: Array<String>): Boolean = permissions.all { isGranted(it) }

    fun request(callback: IPermissionCallback) = request { granted, denied, never ->
        if (denied.isEmpty()) callback.onGranted(granted, true) else callback.onDenied(denied, never)
    }

    /** onGranted() when all were granted, else onDenied(). */
    fun request(callback: NPermissionCallback) = request { _, denied, _ -> if (denied.isEmpty()) callback.onGranted() else callback.onDenied() }

    fun request(callback: IPermissionResultEnd) = request { _, denied, _ ->
        if (denied.isEmpty()) callback.onSuccess() else callback.onFail(denied.map { it.substringAfterLast('.') })
    }

    fun permissions(list: List<String>) = apply { permissions = list }

    /** Told whether all were granted. */
    interface NPermissionCallBack {
        fun onResult(result: NPermissionResult)
    }

    class NPermissionResult(private val allGranted: Boolean) {
        fun isAllGranted() = allGranted
    }

    fun request(callback: NPermissionCallBack) = request { _, denied, _ -> callback.onResult(NPermissionResult(denied.isEmpty())) }

    fun permissions(list: Array<String>) = apply { permissions = list.toList() }

    @JvmName("permissionsOf")
    fun permissions(vararg list: String) = permissions(arrayOf(*list))

    fun request(list: Array<String>) = permissions(list)

    /** Whether the reason is shown before asking; the system dialog tells it here. */
    fun rationale(show: Boolean) = this

    /** Whether the missing ones are asked for at once; request always asks. */
    fun autoRequest(auto: Boolean) = this

    /** Calls back once every permission is granted (asking the user for the missing ones first); a refusal ends it. */
    fun request(granted: OnPermissionsGranted) = request { list, denied, _ ->
        if (denied.isEmpty()) granted.onGranted(list, true)
    }

    fun request(result: OnPermissionsResult) = request { granted, denied, _ ->
        result.onResult(REQUEST_CODE, granted, denied.isEmpty())
    }

    /** Whether the screen insists; the caller handles a refusal. */
    fun setForce(force: Boolean) = this

    fun setCallback(callback: IPermissionCallback) = request(callback)

    /** Whether a tip tells why before asking; the system dialog tells it here. */
    fun setShowTip(show: Boolean) = this

    /** The answer: whether all are granted, and each permission's result (a class, so that Java lambdas go to OnPermissionsGranted). */
    abstract class OnRequestResultListener {
        abstract fun onRequestPermissionsResult(success: Boolean, grantResults: Map<String, Int>)
    }

    fun request(listener: OnRequestResultListener) = request { granted, denied, _ ->
        listener.onRequestPermissionsResult(denied.isEmpty(),
            granted.associateWith { PackageManager.PERMISSION_GRANTED } + denied.associateWith { PackageManager.PERMISSION_DENIED })
    }

    /** Reports which of the permissions are granted and which denied, asking the user for the missing ones first. */
    fun request(listener: IPermissionsResultListener) {
        request { granted, denied, _ -> listener.onPermissionsResult(REQUEST_CODE, permissions, granted, denied) }
    }

    /** Answers at once when all are granted already; else asks the user, whose answer CommonBaseActivity hands back. */
    fun request(callback: NBasePermission.Callback) {
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            callback.onResult(NBasePermission.SUCCESS, null, emptyList())
            return
        }
        val requestCode = nextCode++ and 0xff
        pending[requestCode] = callback
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun request(result: (MutableList<String>, MutableList<String>, Boolean) -> Unit) {
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            result(permissions.toMutableList(), mutableListOf(), false)
            return
        }
        val asker = PermissionRequestFragment()
        asker.permissions = missing.toTypedArray()
        asker.onResult = { denied ->
            val never = denied.any { !activity.shouldShowRequestPermissionRationale(it) }
            result(permissions.filterNot { it in denied }.toMutableList(), denied.toMutableList(), never)
        }
        activity.supportFragmentManager.beginTransaction().add(asker, "NPermissions").commitAllowingStateLoss()
    }

    /** Asks the system once and reports which were denied. */
    class PermissionRequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: ((List<String>) -> Unit)? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            retainInstance = true
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            onResult?.invoke(denied)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x4e50

        /** PermissionsCallBack.onDenied's event: denied this time; NEVER: denied for good. */
        const val EVENT_PERMISSION_DENIED = 1
        const val EVENT_PERMISSION_NEVER = 2
        private val pending = HashMap<Int, NBasePermission.Callback>()
        private var nextCode = 1

        @JvmStatic
        fun with(activity: FragmentActivity) = NPermissions(activity)

        @JvmStatic
        fun with(fragment: Fragment) = NPermissions(fragment.requireActivity())

        /** The screen of a context (a fragment's, which is null once it is detached). */
        @JvmStatic
        fun with(context: Context?) = NPermissions(context as FragmentActivity)

        @JvmStatic
        fun hasPermissions(context: Context?, permissions: Array<String>): Boolean = permissions.all { hasPermission(context, it) }

        @JvmStatic
        fun hasPermission(context: Context?, permission: String): Boolean =
            context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Opens the app's system settings page, where the denied permissions can be granted. */
        @JvmStatic
        fun openSettings(context: Context, permissions: List<String>?) {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
        }

        /** The user's answer to a request made by request(callback). */
        @JvmStatic
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val callback = pending.remove(requestCode) ?: return
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            if (denied.isEmpty()) callback.onResult(NBasePermission.SUCCESS, null, emptyList())
            else callback.onResult(NBasePermission.DENIED, "denied", denied)
        }
    }
}
