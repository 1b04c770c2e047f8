package com.nio.community.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.nio.community.R
import com.nio.community.api.CommunityApi
import com.nio.community.common.model.Draft
import com.nio.community.ui.activity.CommunityAtActivity
import com.nio.community.ui.activity.LocationActivity
import com.nio.moments.discover.DiscListActivity
import com.nio.moments.discover.fragment.DiscMyListFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Writes a post: the topics named as "#name#" show under the text; someone to mention (CommunityAtActivity) and a
 * place (LocationActivity) are chosen on their screens; "publish" posts text, topics, mentions and place. Leaving with
 * text asks whether to keep it as a draft, which the next visit restores.
 */
class CommunityCreateFragment : Fragment(R.layout.community_create_fragment) {
    private val disposables = CompositeDisposable()
    private var publishInFlight = false
    private val content get() = requireView().findViewById<EditText>(R.id.createContent)
    /** The people mentioned (annotations of type 1), the place and the community, as chosen on their screens. */
    private val mentions = ArrayList<Map<String, Any?>>()
    private var location: Map<String, String?>? = null
    private var communityId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        disposables.add(RxTextView.textChanges(content).map { it.toString() }.map(`CommunityCreateFragment$$Lambda$17`.INSTANCE)
            .subscribe { topics -> view.findViewById<TextView>(R.id.createTopics).text = (topics as List<*>).joinToString(" ") { "#$it#" } })
        if (savedInstanceState == null) {
            disposables.add(Observable.fromCallable { readDraft() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(`CommunityCreateFragment$$Lambda$22`(this, true), `CommunityCreateFragment$$Lambda$19`(this)))
        } else {
            @Suppress("UNCHECKED_CAST")
            mentions += savedInstanceState.getSerializable(STATE_MENTIONS) as ArrayList<Map<String, Any?>>
            @Suppress("UNCHECKED_CAST")
            location = savedInstanceState.getSerializable(STATE_LOCATION) as Map<String, String?>?
            communityId = savedInstanceState.getString(STATE_COMMUNITY)
        }
        view.findViewById<View>(R.id.createPublish).setOnClickListener { publish() }
        view.findViewById<View>(R.id.createAt).setOnClickListener { startActivityForResult(Intent(context, CommunityAtActivity::class.java), REQUEST_AT) }
        view.findViewById<View>(R.id.createLocation).setOnClickListener { startActivityForResult(Intent(context, LocationActivity::class.java), REQUEST_LOCATION) }
        view.findViewById<View>(R.id.createCommunity).setOnClickListener {
            startActivityForResult(Intent(context, DiscListActivity::class.java).putExtra(DiscMyListFragment.SELECT_MODE, true), REQUEST_COMMUNITY)
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (content.text.isBlank()) return requireActivity().finish()
                CommonAlertDialog.Builder(requireActivity()).setMessage(getString(R.string.community_create_keep_draft))
                    .setPositiveButton(R.string.community_create_keep, `CommunityCreateFragment$$Lambda$20`(this@CommunityCreateFragment))
                    .setNegativeButton(R.string.community_create_drop, `CommunityCreateFragment$$Lambda$20`(this@CommunityCreateFragment))
                    .create().show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_AT) {
            val name = data.getStringExtra(CommunityAtActivity.EXTRA_NAME)
            mentions += mapOf("type" to 1, "user_id" to data.getStringExtra(CommunityAtActivity.EXTRA_ACCOUNT_ID), "name" to name)
            content.append("@$name ")
        } else if (requestCode == REQUEST_LOCATION) {
            location = mapOf("name" to data.getStringExtra(LocationFragment.EXTRA_LOCATION_NAME), "address" to data.getStringExtra(LocationFragment.EXTRA_LOCATION_ADDRESS))
            requireView().findViewById<TextView>(R.id.createLocation).text = location?.get("name")
        } else if (requestCode == REQUEST_COMMUNITY) {
            communityId = data.getStringExtra("communityId")
            requireView().findViewById<TextView>(R.id.createCommunity).text = data.getStringExtra("communityName")
        }
    }

    private fun drafts() = requireContext().getSharedPreferences(DRAFTS, Context.MODE_PRIVATE)

    private fun readDraft(): Draft = drafts().getString(DRAFT, null)?.let { Gson().fromJson(it, Draft::class.java) } ?: Draft()

    /** [restored]: the draft comes from an earlier visit, which the user is told. */
    fun onDraftLoaded(restored: Boolean, draft: Draft) {
        if (draft.content.isNullOrEmpty()) return
        content.setText(draft.content)
        if (restored) Toast.makeText(context, R.string.community_create_draft_restored, Toast.LENGTH_SHORT).show()
    }

    fun handleError(throwable: Throwable) {
        Timber.w(throwable, "post creation failed")
        publishInFlight = false
        Toast.makeText(context ?: return, R.string.community_create_failed, Toast.LENGTH_SHORT).show()
    }

    /** The leave dialog: keep the text as the draft, or drop it; either way the screen closes. */
    fun onDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val drafts = drafts().edit()
        if (which == DialogInterface.BUTTON_POSITIVE) drafts.putString(DRAFT, Gson().toJson(Draft(content.text.toString()))) else drafts.remove(DRAFT)
        drafts.apply()
        requireActivity().finish()
    }

    private fun publish() {
        val text = content.text.toString()
        if (text.isBlank() || publishInFlight) return
        publishInFlight = true
        disposables.add(CommunityApi.get().createPost(mapOf("content" to text, "topics" to parseText(text), "annotations" to mentions) + (location?.let { mapOf("location" to it) } ?: emptyMap()) +
            (communityId?.let { mapOf("community_id" to it) } ?: emptyMap()))
            .compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterModel())
            .subscribe({
                drafts().edit().remove(DRAFT).apply()
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }, `CommunityCreateFragment$$Lambda$19`(this)))
    }

    /** A re-created screen keeps what was chosen (the text and the labels keep theirs themselves). */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_MENTIONS, mentions)
        outState.putSerializable(STATE_LOCATION, location as java.io.Serializable?)
        outState.putString(STATE_COMMUNITY, communityId)
    }

    override fun onDestroyView() {
        disposables.clear()
        publishInFlight = false
        super.onDestroyView()
    }

    companion object {
        private const val DRAFTS = "community_drafts"
        private const val DRAFT = "post"
        private const val REQUEST_AT = 1
        private const val REQUEST_LOCATION = 2
        private const val REQUEST_COMMUNITY = 3
        private const val STATE_MENTIONS = "mentions"
        private const val STATE_LOCATION = "location"
        private const val STATE_COMMUNITY = "community_id"
        private val TOPIC = Regex("#([^#\\s]+)#")

        /** The topics the text names as "#name#", in order, each once. */
        @JvmStatic
        fun parseText(text: String): List<String> = TOPIC.findAll(text).map { it.groupValues[1] }.distinct().toList()
    }
}
