package cn.com.evsano.app.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.evsano.app.community.databinding.ActivityCommunityMembersBinding
import cn.com.evsano.app.community.fragment.CommunityFirstTagFragment
import cn.com.evsano.app.community.fragment.CommunityManagerFragment
import cn.com.evsano.app.community.fragment.CommunityMembersFragment
import cn.com.evsano.app.community.fragment.CommunitySearchFragment
import cn.com.evsano.common.base.activity.CommonBaseActivity
import cn.com.evsano.im.R

/** A community's members (extra "id"): the managers' summary, the member list with its count, search and tags. */
class CommunityMembersActivity : CommonBaseActivity() {
    private lateinit var binding: ActivityCommunityMembersBinding
    var groupMemberCount = 0
        private set

    fun getBinding() = binding

    fun setGroupMemberCount(count: Int) {
        groupMemberCount = count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val id = intent.getStringExtra("id")
        val members = CommunityMembersFragment.newInstance(id)
        supportFragmentManager.beginTransaction()
            .replace(R.id.community_header, CommunityManagerFragment.newInstance(id))
            .replace(R.id.community_container, members)
            .commitNow()
        members.viewModel()?.membersLiveData()?.observe(this, MemberCountObserver(this))
        findViewById<View>(R.id.community_search).setOnClickListener { show(CommunitySearchFragment.newInstance(id)) }
        findViewById<View>(R.id.community_tags).setOnClickListener { show(CommunityFirstTagFragment.newInstance(id, intent.getStringExtra("tag_link"))) }
    }

    private fun show(fragment: androidx.fragment.app.Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.community_container, fragment).addToBackStack(null).commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String?) =
            context.startActivity(Intent(context, CommunityMembersActivity::class.java).putExtra("id", id))
    }
}
