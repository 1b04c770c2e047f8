package com.nio.auto.community.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.widget.InputDialog
import cn.com.evsano.common.base.utils.ToastUtil
import com.nio.auto.community.R
import com.nio.auto.community.model.CommunityActivityCreateRequest
import com.nio.auto.community.net.AutoCommunityRetrofitApi
import com.nio.auto.community.ui.adapter.CommunityTagsAdapter
import com.nio.auto.community.ui.view.CustomItemClickNextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * The community activity's details: its text, the certified-member count (a number, typed in a dialog), its tags
 * and the pictures handed in (EXTRA_IMAGES); submit uploads the pictures and creates the activity in the community
 * EXTRA_COMMUNITY_ID, then closes with the server's answer.
 */
class AutoCommCreateInfoFragment : AutoCommCreateFragment() {
    var mCommunityId: String? = null
    var saveTxt: String? = null
    private var createRequest: CommunityActivityCreateRequest? = null
    private val infoText = MutableLiveData<String>()
    private val tagsAdapter = CommunityTagsAdapter()
    private val disposables = CompositeDisposable()
    private val images get() = arguments?.getStringArrayList(EXTRA_IMAGES).orEmpty()

    fun getCreateRequest() = createRequest

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.auto_community_create_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mCommunityId = arguments?.getString(EXTRA_COMMUNITY_ID)
        view.findViewById<View>(R.id.auto_comm_back).setOnClickListener(BackClickListener(this))
        val errorMsg = Ref.ObjectRef<String>().apply { element = "请输入数字" }
        view.findViewById<CustomItemClickNextView>(R.id.auto_comm_activity_cert).setOnClickListener {
            InputDialog(requireContext(), "认证人数", ActivityCertClickListener(this, errorMsg)).show()
        }
        view.findViewById<EditText>(R.id.auto_comm_info).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                infoText.value = s?.toString()
            }
        })
        infoText.observe(viewLifecycleOwner, CreateInfoTextObserver(this))
        view.findViewById<RecyclerView>(R.id.auto_comm_tags).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tagsAdapter
        }
        disposables.add(AutoCommunityRetrofitApi.tags().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tagsAdapter.setTags(it.data) }, { it.printStackTrace() }))
        view.findViewById<View>(R.id.auto_comm_submit).setOnClickListener { submit() }
    }

    private fun certCount() =
        requireView().findViewById<CustomItemClickNextView>(R.id.auto_comm_activity_cert).rightText.text.toString().toIntOrNull()

    private fun submit() {
        createRequest = CommunityActivityCreateRequest(
            CommunityActivityCreateRequest.Info(saveTxt, certCount(), images), tagsAdapter.getSelectedTags().mapNotNull { it.id })
        disposables.add(Observable.fromCallable(CreateCommunityActivityCallable(this))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ACTIVITY_ID, it.data?.id))
                    activity?.finish()
                } else {
                    ToastUtil.show(context, it.message)
                }
            }, { ToastUtil.show(context, it.message ?: "创建失败") }))
    }

    override fun changeCount() =
        (if (saveTxt.isNullOrBlank()) 0 else 1) + (if (certCount() == null) 0 else 1) + tagsAdapter.getSelectedTags().size

    override fun onBackPressed() {
        disposables.add(Observable.just(changeCount())
            .subscribe(ShowCancelDialogConsumer(this, saveTxt.orEmpty(), tagsAdapter.getSelectedTags(), images)))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_COMMUNITY_ID = "community_id"
        const val EXTRA_IMAGES = "images"
        const val EXTRA_ACTIVITY_ID = "activity_id"
    }
}
