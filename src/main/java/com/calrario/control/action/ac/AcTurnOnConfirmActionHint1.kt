/*
 * Completable source that shows the 15-minute auto-off hint once per user before the AC is turned
 * on. It fails when CalrarioManager has no uid, and completes at once when the uid is already
 * stored in the "ac" set. Otherwise it opens a single-button dialog and leaves completion to
 * HintConfirmCallback.
 */
package com.calrario.control.action.ac

import android.content.Context

import com.calrario.CalrarioManager

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import java.util.LinkedHashSet

internal class AcTurnOnConfirmActionHint1(private val action: AcTurnOnConfirmAction, private val context: Context) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val id = (CalrarioManager.vehicleControlAbility)?.uid
        if (id == null) {
            emitter.onError(IllegalStateException("no signed-in user"))
            return
        }
        val preference = context.getSharedPreferences("calrario_first_used_uids", Context.MODE_PRIVATE)
        // When no set is stored yet, an empty LinkedHashSet is used, so a first-time user always
        // reaches the dialog.
        val showedUids = preference?.getStringSet("ac", null) ?: LinkedHashSet<String>()
        if (showedUids.contains(id)) {
            emitter.onComplete()
            return
        }
        action.showDialogWithSingleButton(this.context, "为了避免长时间运行耗电，空调会在开启运行15分钟后自动关闭，请及时上车。", "知道了", HintConfirmCallback(this, showedUids, id, emitter))
    }
}
