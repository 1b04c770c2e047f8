package com.nio.so.carinspection.util

/** The car platform's exposed ability: one helper serves the inspection and maintenance screens. */
typealias IKcubeExposedAbilityUtil = com.nio.so.maintenance.base.IKcubeExposedAbilityUtil
