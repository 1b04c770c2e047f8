/*
 * Handles taps in the topic detail share panel: only the item whose image resource is the
 * system-share icon triggers shareToSystem on the fragment, and other items get no handling here.
 */
package com.nio.community.ui.fragment;

import cn.com.evsano.share.DefaultOnItemClickListener.OnClickListener;
import cn.com.evsano.share.data.ShareItemBean;
import cn.com.evsano.share.iinterface.IShareCallback;

import com.nio.community.R;

class CommunityTopicDetailFragment$5 implements OnClickListener {
    final /* synthetic */ CommunityTopicDetailFragment communityTopicDetailFragment;

    /**
     * Share callbacks are never handled here; the callback goes unused.
     */
    public boolean onShareClick(int i, ShareItemBean shareItemBean, IShareCallback iShareCallback) {
        return false;
    }

    CommunityTopicDetailFragment$5(CommunityTopicDetailFragment communityTopicDetailFragment) {
        this.communityTopicDetailFragment = communityTopicDetailFragment;
    }

    public boolean onItemClick(int i, ShareItemBean shareItemBean) {
        // getImageResource returns a boxed Integer, so intValue throws NullPointerException if an
        // item has no image resource.
        if (shareItemBean.getImageResource().intValue() == R.drawable.circle_share_system_icon) {
            CommunityTopicDetailFragment.shareToSystem(this.communityTopicDetailFragment, shareItemBean);
        }
        // Returns false in both branches, even after a system share.
        return false;
    }
}
