package com.nio.infrastructure

import androidx.fragment.app.Fragment

/** Base of the presenter-driven pages that sit in a screen. */
open class BaseMvpFragment : Fragment()
