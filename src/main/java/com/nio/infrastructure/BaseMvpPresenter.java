package com.nio.infrastructure;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** An MVP presenter: holds its attached view and the requests it started, disposed on detach. */
public class BaseMvpPresenter<V extends IBaseMvpView> {
    private V mMvpView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void onAttach(V view) {
        mMvpView = view;
    }

    public void onDetach() {
        mMvpView = null;
        disposables.clear();
    }

    public V getMMvpView() {
        return mMvpView;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }
}
