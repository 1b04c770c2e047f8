/*
 * Holds the views of one selectable tag row and fills them from a tag bean: avatar image, name and
 * checkbox state.
 */
package cn.com.evsano.app.community.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.common.widget.HeaderView
import cn.com.evsano.im.R
import cn.com.evsano.model.CommunityTagBean
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class CommunitySecondTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var avatar: HeaderView? = null
    private var title: TextView? = null
    private var requestManager: RequestManager
    private var checkBox: CheckBox? = null

    init {
        avatar = itemView.findViewById(R.id.label_avatar)
        title = itemView.findViewById(R.id.label_title)
        // One image request manager is created per holder from the item view's context and reused
        // on every bind.
        requestManager = Glide.with(itemView.context)
        checkBox = itemView.findViewById(R.id.label_cb)
    }

    fun bind(bean: CommunityTagBean) {
        avatar?.run {
            load(requestManager, bean.imageUrl, "")
        }
        title?.text = bean.name
        // The checkbox is set from the bean on every bind, so a recycled row never keeps the
        // previous row's checked state.
        checkBox?.isChecked = bean.isSelected
    }
}
