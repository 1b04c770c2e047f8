package com.nio.sign2.feature.welcome.fragment;

import cn.com.evsano.data.api.exceptions.ServiceException;

import com.nio.sign2.data.repository.SignatureDataSourceImpl;
import com.nio.sign2.data.repository.SignatureRepositoryManager;
import com.nio.sign2.utils.SignDataManager;

import io.reactivex.disposables.CompositeDisposable;

/** Sends the chosen signature of the order to the server. */
class SignatureConfirmPresenter implements IPSignatureConfirm {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ISignatureConfirmManager.IVSignatureConfirm view;

    @Override
    public void attachView(ISignatureConfirmManager.IVSignatureConfirm view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    @Override
    public void confirmSignature(String s) {
        disposables.add(SignatureRepositoryManager.getInstance(new SignatureDataSourceImpl())
                .confirmSignature(SignDataManager.getInstance().getOrderId(), s)
                .subscribe(result -> {
                    if (view != null) {
                        view.onConfirmed();
                    }
                }, e -> {
                    if (view != null) {
                        view.onConfirmFailed(e instanceof ServiceException ? ((ServiceException) e).getErrorMessage() : e.getMessage());
                    }
                }));
    }
}
