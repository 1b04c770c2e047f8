package com.nio.app.certificate.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.otd.R

class MyCertificateListAdapter {

	/**
	 * Each id must exist in the row layout; otherwise the non-null property fails at construction.
	 */
	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val photoView: ImageView = itemView.findViewById(R.id.iv_photo)
		val typeNameView: TextView = itemView.findViewById(R.id.tv_type_name)
		val numberView: TextView = itemView.findViewById(R.id.tv_number)
	}

}
