package com.nio.vomuicore.base

import com.nio.infrastructure.IBaseMvpView

/** A screen of the vehicle-order module that presenters drive. */
interface IBaseViewMvp : IBaseMvpView
