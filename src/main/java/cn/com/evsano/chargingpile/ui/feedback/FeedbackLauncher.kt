package cn.com.evsano.chargingpile.ui.feedback

import android.content.Context
import cn.com.evsano.chargingpile.data.model.feedback.FeedbackTemplate
import com.google.gson.Gson

/** Keeps the last feedback template from the server, so feedback can still be given when it cannot be fetched. */
class FeedbackLauncher {
    private val gson = Gson()

    /** The template to use without the server: the cached one, or null when there is none. */
    fun templateFor(context: Context?): FeedbackTemplate? = getCachedTemplate(context)

    fun getCachedTemplate(context: Context?): FeedbackTemplate? {
        val json = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY_TEMPLATE, null) ?: return null
        return gson.fromJson(json, FeedbackTemplate::class.java)?.apply { isCache = true }
    }

    fun cacheTemplate(context: Context?, template: FeedbackTemplate) {
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putString(KEY_TEMPLATE, gson.toJson(template))?.apply()
    }

    companion object {
        private const val PREFS = "charging_feedback"
        private const val KEY_TEMPLATE = "template"
    }
}
