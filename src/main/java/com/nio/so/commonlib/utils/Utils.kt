package com.nio.so.commonlib.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.nio.so.commonlib.utils.context.App
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtils {
    /** The value, or "" for null. */
    @JvmStatic
    fun isEmptyValue(value: String?): String = value ?: ""

    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value == null || value.trim().isEmpty()

    /** An amount with two decimals, e.g. "12.5" -> "12.50"; text that is no number stays as it is. */
    @JvmStatic
    fun formatAmount(amount: String): String =
        amount.toBigDecimalOrNull()?.setScale(2, BigDecimal.ROUND_HALF_UP)?.toPlainString() ?: amount
}

object ToastUtils {
    @JvmStatic
    fun show(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, res: Int) = show(context, context.getString(res))

    @JvmStatic
    fun showToast(message: String?) = show(message)

    @JvmStatic
    fun showLong(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show()
    }
}

object NetworkUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** Request parameters: as a map for form calls, or as a JSON body. */
object ParamsUtils {
    private val JSON = MediaType.parse("application/json; charset=utf-8")

    @JvmStatic
    fun buildParams(params: Map<String, Any?>): Map<String, Any?> = HashMap(params)

    @JvmStatic
    fun getParams(params: Map<String, Any?>): Map<String, Any?> = HashMap(params)

    @JvmStatic
    fun getRequestBody(params: Map<String, Any?>): RequestBody = RequestBody.create(JSON, JSONObject(params).toString())

    @JvmStatic
    fun buildJsonParams(json: String): RequestBody = RequestBody.create(JSON, json)
}

object LogUtils {
    private const val TAG = "so"

    @JvmStatic
    fun log(message: Any?) { Log.i(TAG, message.toString()) }

    @JvmStatic
    fun d(tag: String, message: Any?) { Log.d(tag, message.toString()) }

    @JvmStatic
    fun debug(message: Any?) { Log.d(TAG, message.toString()) }

    @JvmStatic
    fun error(t: Throwable) { Log.e(TAG, t.message, t) }
}

object KeyboardUtils {
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideSoftInput(view)
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

object TimeUtils {
    @JvmStatic
    fun format(millis: Long, pattern: String): String = formatTime(millis, SimpleDateFormat(pattern, Locale.getDefault()))

    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = format(millis, pattern)

    @JvmStatic
    fun formatTime(millis: Long, format: SimpleDateFormat): String = format.format(Date(millis))
}

object ClipboardUtil {
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}

object FragmentUtils {
    /** Puts the fragment into the container, in place of what it held. */
    @JvmStatic
    fun showFragment(manager: FragmentManager, fragment: Fragment?, containerId: Int, addToBackStack: Boolean, allowLoss: Boolean) {
        if (fragment == null) return
        val transaction = manager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        if (allowLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }
}

/** The open screens of the service-order modules, so that one can close the earlier copy of itself. */
class ActivityStack private constructor() {
    private val activities = mutableListOf<java.lang.ref.WeakReference<Activity>>()

    fun add(activity: Activity) { activities.add(java.lang.ref.WeakReference(activity)) }

    fun finishActivity(type: Class<out Activity>) {
        activities.mapNotNull { it.get() }.filter { type.isInstance(it) && !it.isFinishing }.forEach { it.finish() }
        activities.removeAll { it.get() == null || it.get()!!.isFinishing }
    }

    companion object {
        private val INSTANCE = ActivityStack()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

object DeviceUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}

object ImageUtils {
    /** The colour with its alpha set to the fraction (0..1). */
    @JvmStatic
    fun getColorWithAlpha(color: Int, fraction: Float): Int =
        Color.argb((255 * fraction.coerceIn(0f, 1f)).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}

object IntentUtils {
    @JvmStatic
    fun getDialIntent(number: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace(" ", "")))

    /** A view intent for a link; an empty link gives an intent that opens nothing new. */
    @JvmStatic
    fun buildIntent(url: String?): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
}

/** The service-order modules' preferences. */
class SPUtils private constructor(private val preferences: SharedPreferences) {
    fun getString(key: String): String = preferences.getString(key, "") ?: ""
    fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()
    fun remove(key: String) = preferences.edit().remove(key).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = SPUtils(context.getSharedPreferences("so_common", Context.MODE_PRIVATE))
    }
}
