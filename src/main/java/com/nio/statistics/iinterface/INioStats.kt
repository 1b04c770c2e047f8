package com.nio.statistics.iinterface

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** One way of sending the statistics events (AtOnceStatus sends each at once). */
interface INioStats {
    fun trackNioEvent(mContext: Context?, key: String, param: MutableMap<String, Any>, immediately: Boolean)

    fun onFragmentHiddenChange(fragment: Fragment?, p: String, map: MutableMap<String, Any>?, pageShow: Boolean): IHiddenChange

    fun onActivityHiddenChange(activity: FragmentActivity?, p: String, map: MutableMap<String, Any>?, pageShow: Boolean): IHiddenChange

    fun onNioToggle(mContext: Context?, key: String?, pageShow: Boolean)

    fun trackNioEventArgs(mContext: Context?, key: String, vararg param: String)

    fun sendEventMap(context: Context?, key: String, params: Map<String, Any>?)

    fun sendEventArgs(context: Context?, key: String, vararg param: String)

    fun sendEventSimple(context: Context?, key: String, params: Map<String, Any>?)

    fun postEventMap(context: Context?, key: String, params: Map<String, Any>?)
}

/** A page's shown/hidden change, as onFragmentHiddenChange/onActivityHiddenChange hand it back. */
interface IHiddenChange

/** Edits an event's parameters before it is sent. */
interface IStatsIntercept {
    fun onStatsIntercept(map: MutableMap<String, Any>, key: String)
}
