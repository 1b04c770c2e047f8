package com.nio.vomconfuisdk.feature.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nio.vomconfuisdk.nio.R;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/** The description of an option group ("G" options): its text; close, or tap outside the text. */
public class GOptionDialog extends BConfDialog {
    private final View loadingView;

    public GOptionDialog(DialogBuilder builder, IOnSureClick click, CompositeDisposable disposable, String text) {
        super(builder, disposable, click);
        rootView = LayoutInflater.from(context).inflate(R.layout.conf_dialog_key_view, contentContainer, true);
        ((TextView) rootView.findViewById(R.id.tvHeadLine)).setText(text);
        rootView.setOnClickListener(GOptionDialog$$Lambda$0.INSTANCE);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new GOptionDialog$$Lambda$2(this));
        loadingView = rootView.findViewById(R.id.loading);
        loadingView.setOnTouchListener(new GOptionDialog$1(this));
    }

    @Override
    public void show() {
        super.show();
        loadingView.setVisibility(View.VISIBLE);
        compositeDisposable.add(Observable.empty().doOnComplete(new GOptionDialog$$Lambda$8(this)).subscribe());
    }

    static final void onRootClick(View view) {
    }

    final void onCloseClick(View view) {
        dismiss();
    }

    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }
}
