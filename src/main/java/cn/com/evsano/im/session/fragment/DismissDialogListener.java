/*
 * Dialog button listener that dismisses the dialog the click came from, whichever button was
 * pressed; the MessageFragment passed in is kept in a field.
 */
package cn.com.evsano.im.session.fragment;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog.OnClickListener;

class DismissDialogListener implements OnClickListener {
    final MessageFragment fragment;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    DismissDialogListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }
}
