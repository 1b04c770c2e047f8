package com.nio.app.favoritecar.view

import android.view.View
import com.nio.vomuicore.messenger.Messenger

/** A tap on the title asks the page for the user's next car. */
internal class CarSwitchClickListener(private val view: TitleView) : View.OnClickListener {
    override fun onClick(v: View) {
        Messenger.getInstance().send(SWITCH_LOVE_CAR)
    }

    companion object {
        const val SWITCH_LOVE_CAR = "SWITCH_LOVE_CAR"
    }
}
