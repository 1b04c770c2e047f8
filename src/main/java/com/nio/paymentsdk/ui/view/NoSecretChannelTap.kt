package com.nio.paymentsdk.ui.view

/** Tells [listener] the no-password channel tapped and its sign status (the layout's IOnChannelChange). */
fun NioPayNoSecretSettingLinearLayout.onChannelTapped(listener: (String, String?) -> Unit) =
    setOnChannelChange(ChannelTapRelay(listener))

private class ChannelTapRelay(private val listener: (String, String?) -> Unit) : IOnChannelChange {
    override fun onChange(payChannel: String, status: String?) = listener(payChannel, status)
}
