package com.nio.app.favoritecar.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.link.DeepLinkManager
import com.nio.app.favoritecar.data.bean.ServicesGroupBean

/** One row per service of the service-group list: its title and description; a tap opens its link. */
class ServiceItemWholeAdapter(private val context: Context) : RecyclerView.Adapter<ServiceItemWholeAdapter.ViewHolder>() {
    var list: List<ServicesGroupBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 24, 32, 24)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list?.get(position) ?: return
        holder.textView.text = listOfNotNull(bean.servicesInfo?.title, bean.servicesInfo?.desc).joinToString("\n")
        holder.textView.setOnClickListener { DeepLinkManager.open(context, bean.response?.link) }
    }

    override fun getItemCount() = list?.size ?: 0

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
