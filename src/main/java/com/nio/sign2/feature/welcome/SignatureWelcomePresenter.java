package com.nio.sign2.feature.welcome;

import com.nio.core.log.Logger;
import com.nio.sign2.data.repository.SignatureDataSourceImpl;
import com.nio.sign2.data.repository.SignatureRepositoryManager;
import com.nio.sign2.utils.SignDataManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/** Loads the order's styles, plain and printed, into SignDataManager; the page then shows them. */
public class SignatureWelcomePresenter {
    public interface View {
        void showLoading();

        void hideLoading();

        void onStylesLoaded();
    }

    private final SignatureRepositoryManager repository = SignatureRepositoryManager.getInstance(new SignatureDataSourceImpl());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private View view;

    public void attachView(View view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void loadStyles(String orderId, boolean printMode) {
        if (view != null) {
            view.showLoading();
        }
        disposables.add(Observable.zip(repository.getSignatureData(orderId, false), repository.getSignatureData(orderId, true),
                        (plain, printed) -> {
                            SignDataManager.getInstance().init(orderId, printMode, plain, printed);
                            return true;
                        })
                .doFinally(new SignatureWelcomePresenter$$Lambda$1(this))
                .subscribe(loaded -> {
                    if (view != null) {
                        view.onStylesLoaded();
                    }
                }, SignatureWelcomePresenter$$Lambda$3.INSTANCE));
    }

    void onFinish() {
        if (view != null) {
            view.hideLoading();
        }
    }

    static void handleError(Throwable throwable) {
        Logger.e("SignatureWelcomePresenter", "styles not loaded: " + throwable.getMessage());
    }
}
