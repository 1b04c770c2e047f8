package cn.com.evsano.user.app.communitygroup.viewmodel

import androidx.lifecycle.ViewModel
import cn.com.evsano.user.app.common.bean.CreateCommunityGroupRequest

/** What the steps of creating a community have filled in so far. */
class CreateCommunityGroupViewModel : ViewModel() {
    @JvmField
    val requestData = RequestData()

    /** The request: saved as a draft, or committed once the step's checks passed. */
    class RequestData {
        private var value: CreateCommunityGroupRequest? = null
        var isCommitted = false
            private set

        fun get(): CreateCommunityGroupRequest? = value

        fun save(request: CreateCommunityGroupRequest) {
            value = request
            isCommitted = false
        }

        fun commit(request: CreateCommunityGroupRequest) {
            value = request
            isCommitted = true
        }
    }
}
