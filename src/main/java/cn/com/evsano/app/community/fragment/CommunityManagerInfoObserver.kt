/*
 * LiveData observer that writes the community's member total into the manager fragment's
 * member-total view on every change.
 */
package cn.com.evsano.app.community.fragment

import androidx.lifecycle.Observer
import cn.com.evsano.model.CommunityInfoBean

class CommunityManagerInfoObserver(private val fragment: CommunityManagerFragment) : Observer<CommunityInfoBean?> {
    override fun onChanged(result: CommunityInfoBean?) {
        updateMemberTotal(result)
    }


    private fun updateMemberTotal(result: CommunityInfoBean?) {
        // A null result or null memberTotal passes null content to the view.
        fragment.memberTotalView().setContent(result?.memberTotal?.toString())
    }
}
