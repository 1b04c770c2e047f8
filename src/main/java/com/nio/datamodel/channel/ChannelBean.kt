package com.nio.datamodel.channel

/** A channel's wished size, in dp. */
class ChannelBean(var width: Int = 0, var height: Int = 0)
