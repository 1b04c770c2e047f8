package com.calrario.control.action.ac

import android.content.Context
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import io.reactivex.Completable

/** Turning the air conditioning on: first, once per user, the hint that it stops after 15 minutes. */
class AcTurnOnConfirmAction {
    /** Completes when the user has seen the hint (at once when they saw it before). */
    fun confirm(context: Context): Completable = Completable.create(AcTurnOnConfirmActionHint1(this, context))

    fun showDialogWithSingleButton(context: Context, message: String, button: String, callback: (Int) -> Unit) {
        CommonAlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(button, AcTurnOnConfirmActionShowDialogWithSingleButton1(callback))
            .create().show()
    }
}
