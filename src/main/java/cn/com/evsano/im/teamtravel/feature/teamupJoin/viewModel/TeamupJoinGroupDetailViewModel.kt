package cn.com.evsano.im.teamtravel.feature.teamupJoin.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.http.Body
import retrofit2.http.POST

/** Joins the car team's group: joinGroupStatus gets "success" or the server's word (TeamupJoinGroupObserver). */
class TeamupJoinGroupDetailViewModel : ViewModel() {
    interface JoinGroupApi {
        @POST("app/api/social/v3/im/group/join")
        fun joinGroup(@Body body: Map<String, String?>): Observable<BaseModel<Void>>
    }

    var mDisposables: CompositeDisposable? = CompositeDisposable()
    val joinGroupStatus = MutableLiveData<String>()

    fun joinGroup(groupId: String?) {
        NIONetwork.getInstance().create(JoinGroupApi::class.java).joinGroup(mapOf("group_id" to groupId))
            .compose(Rx2Helper.filterModel()).compose(Rx2Helper.ioMain()).subscribe(TeamupJoinGroupObserver(this))
    }

    override fun onCleared() {
        mDisposables?.dispose()
    }
}
