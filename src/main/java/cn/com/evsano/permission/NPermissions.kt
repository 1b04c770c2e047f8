package cn.com.evsano.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Runtime permissions: whether they are granted, and asking the user for them on a screen. */
object NPermissions {
    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun with(fragment: Fragment) = Request(fragment.requireActivity())

    @JvmStatic
    fun with(activity: FragmentActivity) = Request(activity)

    /** One request: the permissions, then the callback that starts it. */
    class Request(private val activity: FragmentActivity) {
        private var permissions: Array<String> = emptyArray()

        fun permissions(permissions: Array<String>) = apply { this.permissions = permissions }

        fun request(permissions: Array<String>) = permissions(permissions)

        /** Whether the reason is shown before asking; the system dialog tells it here. */
        fun rationale(show: Boolean) = this

        /** Whether the screen insists; the caller handles a refusal. */
        fun setForce(force: Boolean) = this

        fun setCallback(callback: IPermissionCallback) = request(callback)

        /** Granted ones answer at once; the others are asked for on the screen, and the user's answer is passed on. */
        fun request(callback: IPermissionCallback) {
            if (permissions.all { hasPermission(activity, it) }) {
                callback.onGranted(permissions.toMutableList(), true)
                return
            }
            val fragment = PermissionRequestFragment()
            fragment.permissions = permissions
            fragment.callback = callback
            activity.supportFragmentManager.beginTransaction().add(fragment, PermissionRequestFragment.TAG).commitAllowingStateLoss()
        }
    }
}

/** Asks the system for the permissions once it is attached, then removes itself. */
class PermissionRequestFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var callback: IPermissionCallback? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        val denied = permissions.filterNot { it in granted }
        if (denied.isEmpty()) {
            callback?.onGranted(granted.toMutableList(), true)
        } else {
            val askAgain = denied.any { shouldShowRequestPermissionRationale(it) }
            callback?.onDenied(denied.toMutableList(), !askAgain)
        }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "n_permissions"
        private const val REQUEST_CODE = 0x4e50
    }
}
