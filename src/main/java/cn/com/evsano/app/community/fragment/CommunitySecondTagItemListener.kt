/*
 * Forwards a tap on a second-level tag to the fragment's onTagSelected.
 */
package cn.com.evsano.app.community.fragment

import android.view.View
import cn.com.evsano.app.community.adapter.CommunitySecondTagAdapter
import cn.com.evsano.model.CommunityTagBean

class CommunitySecondTagItemListener(private val fragment: CommunitySecondTagFragment) : CommunitySecondTagAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, communityTag: CommunityTagBean) {
        fragment.onTagSelected(communityTag)
    }
}
