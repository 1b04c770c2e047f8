package com.nio.fd.uikit.address

/** Told when the address picker is shown and when it goes. */
abstract class ModeCallBackImpl {
    open fun onShowed() {}

    open fun onDismissed() {}
}
