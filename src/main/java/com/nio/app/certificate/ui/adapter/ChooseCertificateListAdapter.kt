package com.nio.app.certificate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.data.bean.CertificateItemBean
import com.nio.app.otd.R

/** The certificates to choose for an authorization; a tap selects or unselects a row and tells the listener. */
class ChooseCertificateListAdapter(private val list: List<CertificateItemBean>, private val listener: OnItemSelectListener) :
    RecyclerView.Adapter<ChooseCertificateListAdapter.ViewHolder>() {
    private val selected = linkedSetOf<String>()

    interface OnItemSelectListener {
        fun onItemSelect()
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** The ids of the selected certificates. */
    fun selectedIds(): List<String>? = selected.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_certificate_add, parent, false) as TextView)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.textView.text = holder.textView.context.getString(R.string.cer_detail_line, item.typeName, item.number)
        holder.textView.isSelected = item.id in selected
        holder.textView.setOnClickListener {
            item.id?.let { id -> if (!selected.remove(id)) selected.add(id) }
            notifyItemChanged(position)
            listener.onItemSelect()
        }
    }
}
