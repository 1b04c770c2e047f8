package com.nio.community.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.Rx2Helper
import com.nio.community.R
import com.nio.community.api.CommunityApi
import com.nio.community.common.model.AtSuggestion
import com.nio.community.common.model.InviteReportSuccessBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/** Invites some of the people the user follows to a drive evaluation; a sent invitation closes the screen. */
class InviteDriveEvaluationFragment : Fragment(R.layout.community_invite_fragment) {
    private val suggestion = MutableLiveData<AtSuggestion>()
    private var disposables: Disposables? = Disposables()

    /** The fragment's running calls, ended with its view. */
    class Disposables {
        private val all = CompositeDisposable()

        fun addDisposable(disposable: Disposable) {
            all.add(disposable)
        }

        fun clear() = all.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        suggestion.observe(viewLifecycleOwner, `InviteDriveEvaluationFragment$$Lambda$11`(this))
        disposables?.addDisposable(CommunityApi.get().getAtFollows().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ suggestion.value = it }, `InviteDriveEvaluationFragment$$Lambda$6`.INSTANCE))
        view.findViewById<View>(R.id.inviteButton).setOnClickListener { invite() }
    }

    fun onAtSuggestion(suggestion: AtSuggestion) {
        val list = requireView().findViewById<LinearLayout>(R.id.inviteList)
        list.removeAllViews()
        suggestion.users.orEmpty().forEach { user ->
            list.addView(CheckBox(list.context).apply {
                text = user.name
                tag = user.accountId
            })
        }
    }

    private fun invite() {
        val list = requireView().findViewById<LinearLayout>(R.id.inviteList)
        val ids = (0 until list.childCount).map { list.getChildAt(it) as CheckBox }.filter { it.isChecked }.map { it.tag as String }
        if (ids.isEmpty()) return Toast.makeText(context, R.string.community_invite_nobody, Toast.LENGTH_SHORT).show()
        CommunityApi.get().inviteDriveEvaluation(mapOf("account_ids" to ids)).compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult()).subscribe(`InviteDriveEvaluationFragment$3`(this))
    }

    fun showLoading() {
        view?.findViewById<View>(R.id.inviteLoading)?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.inviteLoading)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        disposables?.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun handleError(throwable: Throwable) {
            Timber.w(throwable, "loading the people to invite failed")
        }

        @JvmStatic
        fun getDisposables(fragment: InviteDriveEvaluationFragment) = fragment.disposables

        @JvmStatic
        fun onReportSuccess(fragment: InviteDriveEvaluationFragment, bean: InviteReportSuccessBean) {
            fragment.hideLoading()
            val activity = fragment.activity ?: return
            Toast.makeText(activity, activity.getString(R.string.community_invite_sent, bean.invited), Toast.LENGTH_SHORT).show()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        @JvmStatic
        fun showErrorMessage(fragment: InviteDriveEvaluationFragment, message: String?) {
            fragment.hideLoading()
            Toast.makeText(fragment.context ?: return, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onReportFailed(fragment: InviteDriveEvaluationFragment) {
            fragment.hideLoading()
            Toast.makeText(fragment.context ?: return, R.string.community_invite_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
