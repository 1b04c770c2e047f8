package com.nio.app.favoritecar.fragment

import com.nio.vomuicore.messenger.Messenger

/** The car tab's messages: asks the favourite-car page to load the user's orders again. */
object MyCarMessageManager {
    const val TAG = "MyCarMessageManager"

    /** The message the page reloads on (the pay sheet sends it too when it stops). */
    const val REFRESH_LOVE_CAR = "REFRESH_LOVE_CAR"

    fun refreshOrders() {
        Messenger.getInstance().send(REFRESH_LOVE_CAR)
    }
}
