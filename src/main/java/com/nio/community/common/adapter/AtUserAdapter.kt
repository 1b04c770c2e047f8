package com.nio.community.common.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.community.common.model.AtUser

/** The people to mention, one name a line; a click chooses one. */
class AtUserAdapter(private val onClick: (AtUser) -> Unit) : RecyclerView.Adapter<AtUserAdapter.Holder>() {
    private var users: List<AtUser> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setUsers(users: List<AtUser>?) {
        this.users = users.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        holder.text.text = "@" + user.name
        holder.text.setOnClickListener { onClick(user) }
    }
}
