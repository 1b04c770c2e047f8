package com.nio.app.otd.data.domain.repository

/** The car-order repository that Repository4CarOrderInstanceFactory makes; nothing in the files asks it anything yet. */
class Repository4CarOrder
