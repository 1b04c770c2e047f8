package com.nio.vomuicore.domain.bean

/** One selected feature of a configuration: its option id and feature type ("150" = key). */
class ConfigureBean(var id: String? = null, var featureType: String? = null, var name: String? = null)
