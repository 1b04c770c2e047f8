package com.nio.community.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import cn.com.evsano.base.Rx2Helper
import com.google.gson.Gson
import com.nio.community.R
import com.nio.community.api.CommunityApi
import com.nio.community.editor.model.NoteDraft
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Writes a note (title and text); "publish" posts it. Closing with something written asks whether to keep it as the
 * draft (NoteCreateFragment$1), which the next visit puts back.
 */
class NoteCreateFragment : Fragment(R.layout.community_note_create_fragment) {
    private val disposables = CompositeDisposable()
    private var publishInFlight = false
    private val title get() = requireView().findViewById<EditText>(R.id.noteTitle)
    private val content get() = requireView().findViewById<EditText>(R.id.noteContent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        disposables.add(Observable.fromCallable { readDraft() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ draft -> view.post(`NoteCreateFragment$$Lambda$21`(this, draft)) }, `NoteCreateFragment$$Lambda$18`(this, false)))
        val close = view.findViewById<View>(R.id.noteClose)
        val closeListener = `NoteCreateFragment$1`(this)
        close.setOnClickListener(closeListener)
        view.findViewById<View>(R.id.notePublish).setOnClickListener { publish() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeListener.onClick(close)
        })
    }

    fun isBlank() = title.text.isBlank() && content.text.isBlank()

    private fun drafts() = requireContext().getSharedPreferences(DRAFTS, Context.MODE_PRIVATE)

    private fun readDraft(): NoteDraft = drafts().getString(DRAFT, null)?.let { Gson().fromJson(it, NoteDraft::class.java) } ?: NoteDraft()

    /** [keep]: the note is kept as the draft, else the draft is dropped. */
    fun keepDraft(keep: Boolean) {
        val drafts = drafts().edit()
        if (keep) drafts.putString(DRAFT, Gson().toJson(NoteDraft(title.text.toString(), content.text.toString()))) else drafts.remove(DRAFT)
        drafts.apply()
    }

    fun applyDraft(draft: NoteDraft) {
        if (view == null || (draft.title.isNullOrEmpty() && draft.content.isNullOrEmpty())) return
        title.setText(draft.title)
        content.setText(draft.content)
        Toast.makeText(context, R.string.community_create_draft_restored, Toast.LENGTH_SHORT).show()
    }

    /** [publishing]: the failure is the publish's, which the user is told; a draft that cannot be read is dropped. */
    fun handleError(publishing: Boolean, throwable: Throwable) {
        Timber.w(throwable, "note creation failed")
        if (publishing) publishInFlight = false
        if (publishing) Toast.makeText(context ?: return, R.string.community_create_failed, Toast.LENGTH_SHORT).show()
    }

    private fun publish() {
        if (isBlank() || publishInFlight) return
        publishInFlight = true
        disposables.add(CommunityApi.get().createNote(mapOf("title" to title.text.toString(), "content" to content.text.toString()))
            .compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterModel())
            .subscribe({
                keepDraft(false)
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }, `NoteCreateFragment$$Lambda$18`(this, true)))
    }

    override fun onDestroyView() {
        disposables.clear()
        publishInFlight = false
        super.onDestroyView()
    }

    companion object {
        private const val DRAFTS = "community_drafts"
        private const val DRAFT = "note"
    }
}
