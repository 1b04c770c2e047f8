package com.nio.infrastructure;

/** The view side of an MVP screen: the loading state its presenter switches. */
public interface IBaseMvpView {
    void showLoading();

    void hideLoading();
}
