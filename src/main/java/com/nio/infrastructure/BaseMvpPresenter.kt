package com.nio.infrastructure

import com.nio.vomuicore.base.BasePresenterMvp

/** The app's presenters: the SDK's base presenter under the infrastructure name. */
open class BaseMvpPresenter<V : IBaseMvpView> : BasePresenterMvp<V>()
