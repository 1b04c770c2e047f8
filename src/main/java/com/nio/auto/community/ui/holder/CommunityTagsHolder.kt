/*
 * Binds one tag row: bindData shows the tag's name with a background that matches isSelected. A
 * tap flips isSelected on the tag object itself, so the adapter's list always holds the current
 * choices.
 */
package com.nio.auto.community.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.common.base.utils.ResUtil
import com.jakewharton.rxbinding2.view.RxView
import com.nio.auto.community.R
import com.nio.auto.community.model.CommunityTag
import kotlinx.android.extensions.LayoutContainer
import java.util.concurrent.TimeUnit

class CommunityTagsHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    private var views: HashMap<Int, View?>? = null

    /**
     * Caches findViewById results by id, creating the map on first use. A null result is looked up
     * again on the next call, because only non-null cache hits return early.
     */
    fun findView(viewId: Int): View? {
        if (null == views) {
            views = HashMap()
        }
        var view: View? = views!!.get(viewId)
        if (null != view)
            return view
        view = containerView.findViewById(viewId)
        views!!.put(viewId, view)
        return view
    }

    @SuppressLint("CheckResult")
    fun bindData(tags: List<CommunityTag>, position: Int) {
        val tag = tags[position]
        (findView(R.id.tvName) as TextView).text = tag.name
        setSelectedBackground(tag.isSelected)
        // throttleFirst keeps the first click and drops any others within 100 ms, so a quick
        // double tap toggles only once.
        RxView.clicks(containerView).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe {
            tag.isSelected = !tag.isSelected
            setSelectedBackground(tag.isSelected)
        }
    }

    fun setSelectedBackground(isSelected: Boolean) {
        val resId =
            if (isSelected) R.drawable.auto_community_tag_selected_bg else R.drawable.auto_community_tag_normal_bg
        (findView(R.id.tvName) as TextView?)?.background =
            ResUtil.getDrawable(containerView.context, resId)
    }

}
