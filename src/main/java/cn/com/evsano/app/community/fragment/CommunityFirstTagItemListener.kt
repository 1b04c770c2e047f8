/*
 * Forwards a tap on a first-level tag to the fragment's onTagSelected, ignoring the tapped view.
 */
package cn.com.evsano.app.community.fragment

import android.view.View
import cn.com.evsano.app.community.adapter.CommunityFirstTagAdapter
import cn.com.evsano.model.CommunityTagBean

class CommunityFirstTagItemListener(private val fragment: CommunityFirstTagFragment) : CommunityFirstTagAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, communityTag: CommunityTagBean) {
        fragment.onTagSelected(communityTag)
    }
}
