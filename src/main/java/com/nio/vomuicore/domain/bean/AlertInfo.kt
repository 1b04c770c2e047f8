package com.nio.vomuicore.domain.bean

/** A notice shown before a change of car type: its title and text. */
class AlertInfo(var title: String? = null, var content: String? = null)
