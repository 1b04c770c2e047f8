/*
 * Stateless singleton dialog click listener that forwards every click, with its dialog and button
 * index, to the static MessageFragment.onNoticeButtonClick; the private constructor leaves
 * INSTANCE as the only instance.
 */
package cn.com.evsano.im.session.fragment;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog.OnClickListener;

final class MessageFragmentClickListener implements OnClickListener {
    static final OnClickListener INSTANCE = new MessageFragmentClickListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MessageFragment.onNoticeButtonClick(dialogInterface, which);
    }

    private MessageFragmentClickListener() {
    }
}
