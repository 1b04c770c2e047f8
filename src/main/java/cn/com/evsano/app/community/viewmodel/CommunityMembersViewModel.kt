package cn.com.evsano.app.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.data.api.rx2.Rx2Helper
import cn.com.evsano.model.CommunityGroupBean
import cn.com.evsano.model.CommunityInfoBean
import cn.com.evsano.model.CommunityTagBean
import cn.com.evsano.model.CommunityTagRequest
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** A community's members (whole or searched, page by page), its summary, the viewer's permissions and the tags. */
class CommunityMembersViewModel : ViewModel() {
    interface Api {
        @GET("app/api/social/v2/community/{id}/members")
        fun members(@Path("id") id: String?, @Query("keyword") keyword: String?, @Query("page") page: Int,
                    @Query("size") size: Int): Observable<BaseModel<CommunityGroupBean>>

        @GET("app/api/social/v2/community/{id}/permissions")
        fun permissions(@Path("id") id: String?): Observable<BaseModel<List<String>>>

        @GET("app/api/social/v2/community/{id}/info")
        fun info(@Path("id") id: String?): Observable<BaseModel<CommunityInfoBean>>

        @GET("app/api/social/v2/community/{id}/tags")
        fun tags(@Path("id") id: String?): Observable<BaseModel<List<CommunityTagBean>>>

        @POST("app/api/social/v2/community/{id}/tags")
        fun submitTags(@Path("id") id: String?, @Body body: CommunityTagRequest): Observable<BaseModel<Any>>
    }

    private val api = NIONetwork.getInstance().create(Api::class.java)
    private val disposables = CompositeDisposable()
    private val members = MutableLiveData<CommunityGroupBean>()
    private val info = MutableLiveData<CommunityInfoBean?>()
    private val tags = MutableLiveData<List<CommunityTagBean>>()
    private val tagSubmitted = MutableLiveData<Boolean>()
    /** The viewer's permissions in the community, as last fetched with the members. */
    var permissions: List<String> = emptyList()
        private set

    fun membersLiveData(): LiveData<CommunityGroupBean> = members
    fun infoLiveData(): LiveData<CommunityInfoBean?> = info
    fun tagsLiveData(): LiveData<List<CommunityTagBean>> = tags
    fun tagSubmittedLiveData(): LiveData<Boolean> = tagSubmitted

    fun savePermissions(list: List<String>) {
        permissions = list
    }

    /**
     * A page of members (searched by [keyword] when it is given) with the viewer's permissions on each; a page that
     * is no load-more replaces the list. Members may be edited by a viewer who holds "edit_member".
     */
    fun fetchMembers(communityId: String?, keyword: String?, page: Int, pageSize: Int, showLoading: Boolean, isLoadMore: Boolean) {
        val pageCall = api.members(communityId, keyword, page, pageSize).compose(Rx2Helper.handleResponse())
            .doOnNext { it.reset = !isLoadMore }
        val permissionsCall = api.permissions(communityId).compose(Rx2Helper.handleResponse())
        val canEdit = permissions.takeIf { it.isNotEmpty() }?.contains("edit_member")
        Observable.zip(pageCall, permissionsCall, PermissionCombiner(this, canEdit)).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<CommunityGroupBean>() {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) { disposables.add(d) }
                override fun onNext(t: CommunityGroupBean) = members.setValue(t)
            })
    }

    fun fetchInfo(communityId: String?) {
        api.info(communityId).compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<CommunityInfoBean>() {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) { disposables.add(d) }
                override fun onNext(t: CommunityInfoBean) = info.setValue(t)
                override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) = info.setValue(null)
            })
    }

    fun fetchTags(communityId: String?) {
        api.tags(communityId).compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<List<CommunityTagBean>>() {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) { disposables.add(d) }
                override fun onNext(t: List<CommunityTagBean>) = tags.setValue(t)
            })
    }

    /** Puts the first-level tag with its picked second-level tags on the viewer. */
    fun submitTag(communityId: String?, first: CommunityTagBean, picked: List<CommunityTagBean>) {
        api.submitTags(communityId, CommunityTagRequest(first.id, picked.mapNotNull { it.id }))
            .compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<Any>() {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) { disposables.add(d) }
                override fun onComplete() = tagSubmitted.setValue(true)
                override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) = tagSubmitted.setValue(false)
            })
    }

    override fun onCleared() = disposables.clear()
}
