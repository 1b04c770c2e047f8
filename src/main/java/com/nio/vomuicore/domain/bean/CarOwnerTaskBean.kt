package com.nio.vomuicore.domain.bean

/** The tasks of a car owner. */
class CarOwnerTaskBean
