/*
 * Binds each certificate's type name and number into an item_my_certificate row and reports taps
 * through the constructor's callback. The list is read-only here, so assigning a new list is the
 * way to update the rows.
 */
package com.nio.app.certificate.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.data.bean.CertificateItemBean
import com.nio.app.otd.R

/** The user's certificates, one row each; a tap hands the row's certificate on. */
class MyCertificateListAdapter(private val onItemClick: (CertificateItemBean) -> Unit) :
	RecyclerView.Adapter<MyCertificateListAdapter.ViewHolder>() {

	var items: List<CertificateItemBean> = emptyList()
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val photoView: ImageView = itemView.findViewById(R.id.iv_photo)
		val typeNameView: TextView = itemView.findViewById(R.id.tv_type_name)
		val numberView: TextView = itemView.findViewById(R.id.tv_number)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_certificate, parent, false))

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = items[position]
		holder.typeNameView.text = item.typeName
		holder.numberView.text = item.number
		// The lambda captures the bound item itself, so a tap reports the certificate that was
		// shown in that row at bind time.
		holder.itemView.setOnClickListener { onItemClick(item) }
	}

}
