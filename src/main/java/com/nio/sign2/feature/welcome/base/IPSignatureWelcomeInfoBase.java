package com.nio.sign2.feature.welcome.base;

/** A signature page's presenter, bound to its page while it shows. */
public interface IPSignatureWelcomeInfoBase<V> {
    void attachView(V view);

    void detachView();
}
