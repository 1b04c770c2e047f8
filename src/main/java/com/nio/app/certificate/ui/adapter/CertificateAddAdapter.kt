/*
 * Lists certificate types by name, one item_certificate_add row per CertificateTypeBean. setTypes
 * replaces the whole list and redraws every row. Each row's click goes to a TypeClickListener
 * built from this adapter and the row's position.
 */
package com.nio.app.certificate.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.data.bean.CertificateTypeBean
import com.nio.app.otd.R

class CertificateAddAdapter(private val context: Context) :
    RecyclerView.Adapter<CertificateAddAdapter.ViewHolder>() {

    val types: MutableList<CertificateTypeBean> = mutableListOf()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById<View>(R.id.tv_name) as TextView
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val itemView = layoutInflater.inflate(R.layout.item_certificate_add, viewGroup, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = types[position].name
        // A new listener is made on every bind, so a recycled row carries its current position
        // rather than an old one.
        holder.itemView.setOnClickListener(TypeClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return types.size
    }

    /**
     * Copies the given types into the adapter's own list, so later changes to the caller's list
     * are not shown.
     */
    fun setTypes(types: List<CertificateTypeBean>) {
        this.types.clear()
        this.types.addAll(types)
        notifyDataSetChanged()
    }

}
