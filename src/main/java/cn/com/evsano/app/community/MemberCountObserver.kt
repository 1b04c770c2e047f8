/*
 * Shows the community member count in CommunityMembersActivity each time a CommunityGroupBean is
 * posted, setting both the stored count and the formatted title.
 */
package cn.com.evsano.app.community

import androidx.lifecycle.Observer
import cn.com.evsano.common.base.utils.ResUtil
import cn.com.evsano.im.R
import cn.com.evsano.model.CommunityGroupBean

class MemberCountObserver(private val activity: CommunityMembersActivity) : Observer<CommunityGroupBean> {

    override fun onChanged(bean: CommunityGroupBean?) {
        updateMemberCount(bean)
    }

    private fun updateMemberCount(bean: CommunityGroupBean?) {
        bean?.let {
            // The count and title change only for a non-null bean with reset true and a non-null
            // amount; all other beans are ignored.
            if (bean.reset) {
                bean.amount?.toInt()?.let { amount ->
                    activity.setGroupMemberCount(amount)
                    activity.getBinding().title.title = ResUtil.getString(activity, R.string.chat_community_all_number, amount)
                }
            }
        }
    }


}
