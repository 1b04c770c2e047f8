package com.nio.vomuicore.http;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomuicore.R;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.utils.context.App;

import io.reactivex.functions.Consumer;

/**
 * Takes a server answer: a successful one's data goes to onSuccess (and on to handleSuccess), any other result code to
 * onCodeError, which shows the server's message or the no-data message.
 */
public abstract class CommonConsumer<T> implements Consumer<BaseEntry<T>> {
    @Override
    public void accept(BaseEntry<T> entry) {
        if (entry != null && entry.isSuccess()) {
            onSuccess(entry.getResultData());
        } else {
            onCodeError(entry);
        }
    }

    @SuppressWarnings("unchecked")
    protected void onSuccess(Object data) {
        handleSuccess((T) data);
    }

    protected void handleSuccess(T data) {
    }

    protected void onCodeError(BaseEntry<T> entry) {
        if (entry != null && StrUtil.isNotEmpty(entry.getResultDesc())) {
            AppToast.show(entry.getResultDesc());
        } else {
            AppToast.show(App.getContext().getString(R.string.app_vom_no_data3));
        }
    }
}
