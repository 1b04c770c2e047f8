package com.nio.so.edriver.feature.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.nio.so.commonlib.utils.StringUtils
import com.nio.so.edriver.data.CostDetailResult

/** The fee list: one group per kind of fee (name and amount), its lines below it. */
class FeeDetailListAdapterV2(private val context: Context) : BaseExpandableListAdapter() {
    private var groups: List<CostDetailResult.FeeGroup> = emptyList()

    fun setData(groups: List<CostDetailResult.FeeGroup>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    override fun getGroupCount() = groups.size
    override fun getChildrenCount(groupPosition: Int) = groups[groupPosition].items?.size ?: 0
    override fun getGroup(groupPosition: Int) = groups[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int) = groups[groupPosition].items!![childPosition]
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = false
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View =
        line(convertView, parent, getGroup(groupPosition).name, getGroup(groupPosition).amount)

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View =
        getChild(groupPosition, childPosition).let { line(convertView, parent, it.name, it.amount) }

    private fun line(convertView: View?, parent: ViewGroup?, name: String?, amount: String?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = StringUtils.nullToEmpty(name)
        view.findViewById<TextView>(android.R.id.text2).text = amount?.let { StringUtils.formatAmount(it) } ?: ""
        return view
    }
}
