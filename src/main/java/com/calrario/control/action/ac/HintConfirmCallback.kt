package com.calrario.control.action.ac

import android.content.Context
import com.calrario.CalrarioManager
import io.reactivex.CompletableEmitter

/** The hint was confirmed: the user's id joins those who saw it, and the command goes on. */
internal class HintConfirmCallback(
    private val hint: AcTurnOnConfirmActionHint1,
    private val showedUids: Set<String>,
    private val uid: String,
    private val emitter: CompletableEmitter
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        CalrarioManager.context.getSharedPreferences("calrario_first_used_uids", Context.MODE_PRIVATE).edit()
            .putStringSet("ac", LinkedHashSet(showedUids) + uid).apply()
        emitter.onComplete()
    }
}
