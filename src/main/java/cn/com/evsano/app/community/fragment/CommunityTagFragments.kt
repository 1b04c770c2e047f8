package cn.com.evsano.app.community.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.app.community.adapter.CommunityFirstTagAdapter
import cn.com.evsano.app.community.adapter.CommunitySecondTagAdapter
import cn.com.evsano.app.community.viewmodel.CommunityMembersViewModel
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.im.R
import cn.com.evsano.model.CommunityTagBean
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable

private fun Fragment.communityViewModel() = ViewModelProvider(requireActivity()).get(CommunityMembersViewModel::class.java)

/** The first-level tags of the community (argument "id"); picking one opens its second level. */
class CommunityFirstTagFragment : Fragment() {
    private val adapter = CommunityFirstTagAdapter()

    /** Where the description's link leads ("link" argument). */
    val link: String? get() = arguments?.getString("link")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.community_tag_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val desc = view.findViewById<TextView>(R.id.community_tag_desc)
        val text = SpannableStringBuilder(getString(R.string.community_tag_desc))
        text.setSpan(CommunityFirstTagDescSpan(this), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        desc.text = text
        desc.movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<View>(R.id.community_tag_submit).visibility = View.GONE
        val list = view.findViewById<RecyclerView>(R.id.community_tag_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.clickListener = CommunityFirstTagItemListener(this)
        communityViewModel().tagsLiveData().observe(viewLifecycleOwner) { adapter.setItems(it) }
        communityViewModel().fetchTags(arguments?.getString("id"))
    }

    fun onTagSelected(tag: CommunityTagBean) {
        adapter.data.forEach { it.isSelected = it === tag }
        adapter.notifyDataSetChanged()
        parentFragmentManager.beginTransaction()
            .replace(id, CommunitySecondTagFragment.newInstance(arguments?.getString("id"), tag))
            .addToBackStack(null).commit()
    }

    companion object {
        fun newInstance(id: String?, link: String?) = CommunityFirstTagFragment().apply {
            arguments = Bundle().apply { putString("id", id); putString("link", link) }
        }
    }
}

/** The second-level tags of one first-level tag: tick some, then submit them. */
class CommunitySecondTagFragment : Fragment() {
    private val adapter = CommunitySecondTagAdapter()
    private var firstTag: CommunityTagBean? = null
    private var clicks: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.community_tag_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firstTag = communityViewModel().tagsLiveData().value?.firstOrNull { it.id == arguments?.getString("tag") }
        view.findViewById<TextView>(R.id.community_tag_desc).text = firstTag?.name
        val list = view.findViewById<RecyclerView>(R.id.community_tag_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.setClickListener(CommunitySecondTagItemListener(this))
        adapter.setItems(firstTag?.children.orEmpty())
        clicks = RxView.clicks(view.findViewById(R.id.community_tag_submit)).subscribe(CommunitySecondTagSubmitConsumer(this))
        val submitted = communityViewModel().tagSubmittedLiveData()
        var skipStale = submitted.value != null
        submitted.observe(viewLifecycleOwner) { done ->
            if (skipStale) skipStale = false
            else ToastUtil.show(requireContext(), if (done) R.string.community_tag_submitted else R.string.community_tag_failed)
        }
    }

    fun onTagSelected(tag: CommunityTagBean) {
        tag.isSelected = !tag.isSelected
    }

    /** The first-level tag being set, once at least one of its tags is ticked. */
    fun selectedTag(): CommunityTagBean? = firstTag?.takeIf { tag -> tag.children.orEmpty().any { it.isSelected } }

    fun updateSubmitStatus(tag: CommunityTagBean) {
        communityViewModel().submitTag(arguments?.getString("id"), tag, tag.children.orEmpty().filter { it.isSelected })
    }

    override fun onDestroyView() {
        clicks?.dispose()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(id: String?, tag: CommunityTagBean) = CommunitySecondTagFragment().apply {
            arguments = Bundle().apply { putString("id", id); putString("tag", tag.id) }
        }
    }
}

/** The community's summary for its managers: the number of members. */
class CommunityManagerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.community_manager_fragment, container, false)

    fun memberTotalView(): cn.com.evsano.app.community.widget.CommunityInfoItemView = requireView().findViewById(R.id.community_member_total)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        communityViewModel().infoLiveData().observe(viewLifecycleOwner, CommunityManagerInfoObserver(this))
        communityViewModel().fetchInfo(arguments?.getString("id"))
    }

    companion object {
        fun newInstance(id: String?) = CommunityManagerFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}
