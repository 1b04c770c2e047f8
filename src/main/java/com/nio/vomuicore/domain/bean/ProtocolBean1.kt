package com.nio.vomuicore.domain.bean

/** A protocol the user accepts before paying. */
class ProtocolBean1
