package cn.com.evsano.im.teamtravel.feature.teamupJoin

import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.teamtravel.api.TeamupApi
import cn.com.evsano.im.teamtravel.bean.CheckPwdResponse
import cn.com.evsano.im.teamtravel.bean.MatrixBean
import cn.com.evsano.im.teamtravel.bean.MemberListResponse
import cn.com.evsano.im.teamtravel.bean.ProtocolBean
import cn.com.evsano.im.teamtravel.bean.ProtocolStateResponseBean
import cn.com.evsano.im.teamtravel.bean.TeamupDetail
import cn.com.evsano.im.teamtravel.bean.TeamupDetailResponse
import cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse
import cn.com.evsano.im.teamtravel.bean.TeamupJoinRequest
import cn.com.evsano.im.teamtravel.bean.VehicleBean
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * The car-team calls (TeamupApi on the base-URL setting): each emits the reply's data on the main thread, or a
 * ServiceException when the server refuses.
 */
object TeamupJoinCall {
    private fun api() = NIONetwork.getInstance().create(TeamupApi::class.java)

    private fun <T> call(request: Observable<BaseModel<T>>): Observable<T> =
        request.compose(Rx2Helper.filterResult()).compose(Rx2Helper.ioMain())

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, String?>.params() = this as Map<String, String>

    @JvmStatic
    fun getTeamupDetail(params: Map<String, String?>): Observable<TeamupDetailResponse> = call(api().getTeamupDetail(params.params()))

    @JvmStatic
    fun agreeTeamupProtocol(body: RequestBody): Observable<ProtocolStateResponseBean> = call(api().agreeTeamupProtocol(body))

    @JvmStatic
    fun getTeamupProtocol(category: String, key: String): Observable<ProtocolBean> = call(api().getTeamupProtocol(category, key))

    @JvmStatic
    fun queryJoinedList(params: Map<String, String?>): Observable<List<TeamupJoinListResponse>> = call(api().queryJoinedList(params.params()))

    @JvmStatic
    fun queryTeamupProtocolState(category: String, key: String): Observable<String> = call(api().queryTeamupProtocolState(category, key))

    @JvmStatic
    fun joinTeamupGroup(request: TeamupJoinRequest): Observable<TeamupDetail> = call(api().joinTeamupGroup(request))

    @JvmStatic
    fun quitTeamupGroup(params: Map<String, String?>): Observable<Boolean> = call(api().quitTeamupGroup(params.params()))

    @JvmStatic
    fun checkTeamupPwd(params: Map<String, String?>): Observable<CheckPwdResponse> = call(api().checkTeamupPwd(params.params()))

    @JvmStatic
    fun getMemberList(body: RequestBody): Observable<List<MemberListResponse>> = call(api().getMemberList(body))

    @JvmStatic
    fun getCarImage(params: Map<String, String?>): Observable<VehicleBean> = call(api().getCarImage(params.params()))

    @JvmStatic
    fun getMatrix(params: Map<String, String?>): Observable<List<MatrixBean>> = call(api().getMatrix(params.params()))
}
