/*
 * Presenter that fetches preview text for a list of messages from the signature repository and
 * hands the result to the view. A loading indicator shows on subscribe and hides in doFinally, so
 * it clears after both success and failure. An error reaches the view as an empty string.
 */
package com.nio.sign2.feature.preview.fragment;

import com.nio.infrastructure.BaseMvpPresenter;
import com.nio.sign2.data.repository.SignatureDataSourceImpl;
import com.nio.sign2.data.repository.SignatureRepositoryManager;

import io.reactivex.functions.Consumer;

import java.util.List;

public class IPreviewWordPresenter extends BaseMvpPresenter<IPreviewWordManager.IVPreviewWord> implements IPreviewWordManager.IPPreviewWord {
    SignatureRepositoryManager repositoryManager;

    public IPreviewWordPresenter() {
        super();
        // The repository singleton is requested with a new SignatureDataSourceImpl on every
        // presenter construction.
        repositoryManager = SignatureRepositoryManager.getInstance(new SignatureDataSourceImpl());
    }


    @Override
    public void loadPreviewWords(List<String> messages) {
        // A null or empty list makes no request, so the view is not called and no loading
        // indicator appears.
        if (messages != null && messages.size() > 0) {
            repositoryManager.getPreviewWords(messages)
                    .doOnSubscribe(disposable -> showLoading())
                    .doFinally(this::hideLoading)
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String result) {
                                       ((IPreviewWordManager.IVPreviewWord) getMMvpView()).showPreviewWord(result);
                                   }
                               },
                            throwable -> ((IPreviewWordManager.IVPreviewWord) getMMvpView()).showPreviewWord(""));
        }
    }
}
