/*
 * Binds one label row by loading its icon into the avatar view through a Glide request manager
 * created once per holder, showing its name and ticking the checkbox from its select flag. Taps
 * are reported to an optional listener by position. TypeSelectedAdapter holds only this nested
 * holder.
 */
package com.nio.moments.establish.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.common.widget.HeaderView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.nio.moments.R
import com.nio.moments.entity.est.EstLabel

class TypeSelectedAdapter {

    class TypeSelectItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatarView: HeaderView = itemView.findViewById(R.id.label_avatar)
        private val titleView: TextView = itemView.findViewById(R.id.label_title)
        private val requestManager: RequestManager = Glide.with(itemView.context)
        private val checkBox: CheckBox = itemView.findViewById(R.id.label_cb)
        fun setData(label: EstLabel?, listener: OnItemClickListener?, position: Int) {
            avatarView.loadAvatar(requestManager, label?.icon, "")
            titleView.text = label?.name
            // A null label or null select flag leaves the box unchecked.
            checkBox.isChecked = label?.select ?: false
            // The position is captured when setData runs, so the listener receives the index the
            // row had at bind time, and a fresh listener replaces any earlier one on rebind.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onItemClick(position)
                }
            })
        }
    }

}
