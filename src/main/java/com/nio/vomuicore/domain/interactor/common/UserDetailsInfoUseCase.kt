package com.nio.vomuicore.domain.interactor.common

import com.nio.vomuicore.data.repository.CommonRepositoryImp

/** The signed-in user's details; the confirm page builds it but does not ask yet. */
class UserDetailsInfoUseCase(private val repository: CommonRepositoryImp)
