package com.nio.vomuicore.domain.repository.v2

/** The SDK's shared calls (tips, amounts, order configuration), as the screens ask for them. */
interface CommonRepository
