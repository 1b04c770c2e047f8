package cn.com.evsano.app.community.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import cn.com.evsano.im.R

/** The view binding of community_members_activity (the Android build would generate it). */
class ActivityCommunityMembersBinding private constructor(private val root: View, @JvmField val title: Toolbar) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCommunityMembersBinding {
            val root = inflater.inflate(R.layout.community_members_activity, null, false)
            return ActivityCommunityMembersBinding(root, root.findViewById(R.id.community_title))
        }
    }
}
