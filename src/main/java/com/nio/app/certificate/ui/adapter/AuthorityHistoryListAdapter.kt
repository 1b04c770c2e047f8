/*
 * Shows authority history entries in a RecyclerView: each row is inflated from
 * item_authority_history and gets its entry through the row view's setData. A caller replaces the
 * whole list with setItems and registers one click listener. A tap passes the tapped entry's
 * detailInfo to that listener and then reports the click to Sensors tracking.
 */
package com.nio.app.certificate.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.data.bean.AuthorityDetailWrapperBean
import com.nio.app.certificate.data.bean.AuthorityHistoryItemBean
import com.nio.app.certificate.ui.view.AuthorityHistoryItemView
import com.nio.app.otd.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AuthorityHistoryListAdapter : RecyclerView.Adapter<AuthorityHistoryListAdapter.ViewHolder>() {

	interface OnItemClickListener {
		fun onItemClick(data: AuthorityDetailWrapperBean?)
	}

	class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
		/**
		 * The layout's root view must be an AuthorityHistoryItemView, or this cast throws.
		 */
		val historyItemView: AuthorityHistoryItemView = rootView as AuthorityHistoryItemView
	}

	val items = mutableListOf<AuthorityHistoryItemBean>()
	private var listener: OnItemClickListener? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorityHistoryListAdapter.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_authority_history, parent, false)
		return ViewHolder(view)
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.historyItemView.setData(items[position])
		// The position is read when the row is tapped, so the listener gets whatever entry sits
		// there at that moment. The detailInfo it passes may be null, and with no listener set
		// only the tracking call runs.
		holder.itemView.setOnClickListener { view ->
			listener?.onItemClick(items[position]?.detailInfo)
			SensorsDataAutoTrackHelper.trackViewOnClick(view)
		}
	}

	fun setOnItemClickListener(listener: OnItemClickListener?) {
		this.listener = listener
	}

	/**
	 * Copies the given beans into the adapter's own list and redraws every row.
	 */
	fun setItems(beans: MutableList<AuthorityHistoryItemBean>) {
		items.clear()
		items.addAll(beans)
		notifyDataSetChanged()
	}

}
