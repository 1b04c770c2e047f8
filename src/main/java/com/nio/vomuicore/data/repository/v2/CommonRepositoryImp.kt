package com.nio.vomuicore.data.repository.v2

import com.nio.vomuicore.domain.repository.v2.CommonRepository

class CommonRepositoryImp private constructor() : CommonRepository {
    companion object {
        private val INSTANCE = CommonRepositoryImp()

        @JvmStatic
        fun getInstance(): CommonRepositoryImp = INSTANCE
    }
}
