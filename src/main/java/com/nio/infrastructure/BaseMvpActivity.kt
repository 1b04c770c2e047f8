package com.nio.infrastructure

import com.nio.vomuicore.base.BActivityMvp

/** The app's MVP screens: the SDK's base screen under the infrastructure name. */
abstract class BaseMvpActivity : BActivityMvp()
