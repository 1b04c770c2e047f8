/*
 * Shows a toast for a failed service call: the exception's b() text when it is non-empty,
 * otherwise the fallback message given at construction. TextUtils.isEmpty treats null and ""
 * alike, so either one falls back.
 */
package cn.com.evsano.im.session.fragment;

import android.text.TextUtils;

import cn.com.evsano.base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import retrofit.nio.rx2.NServiceException;

class ErrorToastConsumer implements Consumer<NServiceException> {
    final ViewHolderUi ui;
    final String unknownError;

    ErrorToastConsumer(ViewHolderUi ui, String unknownError) {
        this.ui = ui;
        this.unknownError = unknownError;
    }

    @Override
    public void accept(NServiceException exception) throws Exception {
        ToastUtils.show(TextUtils.isEmpty(exception.b()) ? this.unknownError : exception.b());
    }
}
