/*
 * Drives the sequence for starting or joining a team-travel group from a chat screen and reports
 * results to a TeamupView. addTeamTravelGroup is the entry point: it stores the group id and join
 * flag, then checks the network and queries the protocol state. The observer classes given this
 * presenter call back into its internal methods. The flow then runs through the location
 * permission, the joined-list check, the exit-car and exit-other-team hints and the on-car hint,
 * and ends in startTeamTravel. That step either joins the group or fetches its detail. The flags
 * and the fragment manager set earlier are read by the later steps.
 */
package cn.com.evsano.im.presentation.presenter

import android.Manifest

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.base.utils.AndroidUtils
import cn.com.evsano.base.utils.NetworkUtils
import cn.com.evsano.data.api.exceptions.ServiceException
import cn.com.evsano.data.api.rx2.ExceptionObserver
import cn.com.evsano.im.IMManager
import cn.com.evsano.im.R
import cn.com.evsano.im.config.ImPreferences
import cn.com.evsano.im.session.fragment.MessageFragment
import cn.com.evsano.im.teamtravel.bean.ProtocolBean
import cn.com.evsano.im.teamtravel.bean.TeamupDetailResponse
import cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse
import cn.com.evsano.im.teamtravel.bean.TeamupJoinRequest
import cn.com.evsano.im.teamtravel.constant.TeamupConstant
import cn.com.evsano.im.teamtravel.feature.teamupJoin.TeamupJoinCall
import cn.com.evsano.permission.IPermissionCallback
import cn.com.evsano.permission.NPermissions
import cn.com.evsano.user.app.group.widget.TeamupHintDialog
import cn.com.evsano.user.app.group.widget.TeamupProtocolDialog

import com.nio.common.widget.toast.NToastUtils
import com.nio.fd.uikit.utils.App

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * teamupView is cast to MessageFragment in several places, so a view of any other type fails at
 * those casts; fragment is used separately as the permission target.
 */
class TeamTravelPresenter(
    internal val teamupView: TeamupView?,
    private val fragment: MessageFragment
) {

    /**
     * Chooses the last step of startTeamTravel: true joins through startTeamTravelGroup, false
     * fetches the group detail instead.
     */
    private var mIsJoinTeam: Boolean = false
    /**
     * Set only by checkTravelState; when true, the exit-car-team dialog is shown before any later
     * step.
     */
    private var isJoinCarTeamup: Boolean = false
    /**
     * Set only by checkTravelState; when true, showExitOtherTeamHint shows its dialog instead of
     * going straight to the on-car hint.
     */
    private var isJoinOtherAppTeamup: Boolean = false
    /**
     * Only getTeamupDetail adds its subscription here, so stop cancels that request and no others.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()
    private var mGroupId: String? = null
    /**
     * fragmentManager and fragmentActivity stay null until addTeamTravelGroup runs with a non-null
     * view; the dialogs are shown through fragmentManager.
     */
    private var fragmentManager: FragmentManager? = null
    private var fragmentActivity: FragmentActivity? = null

    /**
     * With returnTeamup true, the result goes to joinTeamupSuccess, and only when teamupDetail is
     * non-null; otherwise the whole response goes to setTeamupDetail. Every callback path here
     * ends by hiding the progress view.
     */
    fun getTeamupDetail(parentGroupId: String?, returnTeamup: Boolean = false) {
        val params = HashMap<String, String?>()
        params["parent_group_id"] = parentGroupId
        TeamupJoinCall.getTeamupDetail(params).subscribe(object : ExceptionObserver<TeamupDetailResponse>() {
            override fun onNext(detailResponse: TeamupDetailResponse) {
                super.onNext(detailResponse)
                if (returnTeamup) {
                    detailResponse.teamupDetail?.let { teamupView?.joinTeamupSuccess(it) }
                } else {
                    teamupView?.setTeamupDetail(detailResponse)
                }
                teamupView?.hiddenProgress()
            }

            override fun onOtherError(e: Throwable) {
                super.onOtherError(e)
                // A ServiceException wrapped as the cause is handed to the observer's onError; any
                // other failure only shows the network-error toast.
                if (e.cause is ServiceException) {
                    val exception = e.cause as ServiceException
                    onError(exception)
                } else {
                    NToastUtils.a(IMManager.getContext(), R.string.teamup_net_work_is_error)
                }
                teamupView?.hiddenProgress()
            }

            override fun onServiceError(
                code: Int,
                resultCode: String,
                message: String,
                model: BaseModel<*>?
            ) {
                super.onServiceError(code, resultCode, message, model)
                NToastUtils.a(App.a().baseContext, message)
                teamupView?.hiddenProgress()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mDisposable.add(d)
            }
        })
    }

    /**
     * Posts a JSON body such as {"data":{"category":"team_travel","version":"1","status":1}}. When
     * version is null, "1" is used.
     */
    fun agreeTeamupProtocolState(version: String?) {
        val jsonObject = JSONObject()
        val data: JSONObject = JSONObject()
        data.put("category", "team_travel")
        data.put("version", version ?: "1")
        data.put("status", 1)
        jsonObject.put("data", data)
        val toRequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            jsonObject.toString()
        )
        TeamupJoinCall.agreeTeamupProtocol(toRequestBody)
            .subscribe(AgreeTeamupProtocolObserver(this))
    }

    fun getTeamupProtocol(version: String) {
        TeamupJoinCall.getTeamupProtocol(
            "team_travel",
            "protocol"
        )
            .subscribe(GetTeamupProtocolObserver(this, version))
    }

    /**
     * The startTeamTravel flag is passed to QueryJoinedListObserver together with this presenter.
     */
    fun queryJoinedList(startTeamTravel: Boolean) {
        val params = HashMap<String, String?>()
        params["account_id"] = AccountManager.getInstance().accountId
        params["app_id"] = "10001"
        TeamupJoinCall.queryJoinedList(params)
            .subscribe(QueryJoinedListObserver(this, startTeamTravel))
    }

    fun queryTeamupProtocolState() {
        TeamupJoinCall.queryTeamupProtocolState(
            "team_travel",
            "protocol"
        )
            .subscribe(QueryTeamupProtocolStateObserver(this))
    }

    /**
     * Sends the current account id with mGroupId as the parent group. mGroupId may still be null
     * if addTeamTravelGroup has not run.
     */
    fun startTeamTravelGroup() {
        val request = TeamupJoinRequest()
        request.accountId = AccountManager.getInstance().accountId
        request.parentGroupId = mGroupId
        TeamupJoinCall.joinTeamupGroup(request).subscribe(StartTeamTravelGroupObserver(this))
    }

    /**
     * clear disposes the held subscriptions but leaves the container usable, so getTeamupDetail
     * can add to it again later.
     */
    fun stop() {
        mDisposable.clear()
    }

    private fun checkPermission() {
        // Without a connection the flow stops here, with the progress hidden and a toast shown.
        if (NetworkUtils.isConnected(App.a())) {
            queryTeamupProtocolState()
        } else {
            teamupView?.hiddenProgress()
            NToastUtils.a(App.a(), fragmentActivity?.getString(R.string.teamup_net_work_is_error))
        }

    }

    /**
     * A null list clears the car and other-app flags but keeps mIsJoinTeam as passed to
     * addTeamTravelGroup. A non-null list clears them too, then sets each flag its entries call
     * for.
     */
    internal fun checkTravelState(data: List<TeamupJoinListResponse>?) {
        // The device comparisons below need the current device id and MessageFragment.targetId, so
        // teamupView must be a MessageFragment.
        if (data == null) {
            isJoinCarTeamup = false
            isJoinOtherAppTeamup = false
        } else {
            isJoinCarTeamup = false
            isJoinOtherAppTeamup = false
            for (joinBean in data) {
                // Example: an entry with deviceType "2" and another device's id sets
                // isJoinCarTeamup and also mIsJoinTeam. With this device's id, it sets only
                // isJoinCarTeamup.
                if (joinBean.deviceType.equals("2")) {
                    isJoinCarTeamup = true
                    if (joinBean.deviceId != AndroidUtils.getDeviceId(
                            App.a().baseContext
                        )
                    ) {
                        mIsJoinTeam = true
                    }
                }
                // A type "1" entry for a different group always counts as another-app team. An
                // entry for this group counts only when it comes from another device, and that
                // case also forces mIsJoinTeam to true.
                if (joinBean.deviceType.equals("1") && joinBean.parentGroupId != (teamupView as MessageFragment).targetId) {
                    isJoinOtherAppTeamup = true
                }
                if (joinBean.deviceType.equals("1") && joinBean.parentGroupId == (teamupView as MessageFragment).targetId) {
                    if (joinBean.deviceId != AndroidUtils.getDeviceId(App.a().baseContext)) {
                        isJoinOtherAppTeamup = true
                        mIsJoinTeam = true
                    }
                }
            }
        }
        // This runs after every list check, so the hint chain starts even when the list is null.
        showExitCarTeamHint()
    }

    private fun showExitCarTeamHint() {
        // Cancelling the dialog ends the flow with a failure toast. Confirming moves on to the
        // other-team check.
        if (isJoinCarTeamup) {
            TeamupHintDialog.exitCarTeam(object : TeamupHintDialog.OnClickListener() {
                override fun onCancel() {
                    teamupView?.hiddenProgress()
                    NToastUtils.a(
                        fragmentActivity, App.a()
                            .getString(R.string.teamup_start_team_travel_fail)
                    )
                }

                override fun onConfirm(dialog: TeamupHintDialog) {
                    dialog.dismiss()
                    showExitOtherTeamHint()
                }
            }).show(fragmentManager)
        } else {
            showExitOtherTeamHint()
        }
    }

    internal fun showExitOtherTeamHint() {
        if (isJoinOtherAppTeamup) {
            TeamupHintDialog.exitOtherTeam(
                ExitOtherTeamHintListener(
                    this
                )
            )
                .show(fragmentManager)
        } else {
            showOnCarHintDialog()
        }
    }

    internal fun showGpsHint() {
        // Both coarse and fine location must be granted before the joined list is queried with
        // startTeamTravel set to true.
        fragment?.apply {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (!NPermissions.with(fragment).allGranted(permissions)) {
                NPermissions.with(fragment).permissions(permissions).request(
                    object : IPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            queryJoinedList(true)
                        }

                        override fun onDenied(
                            permissions: MutableList<String>?,
                            never: Boolean
                        ) {
                            teamupView?.hiddenProgress()
                            // never opens the system settings for the denied permissions.
                            // Otherwise, the failure toast appears only when more than one
                            // permission was denied.
                            if (never) {
                                fragmentActivity?.let { NPermissions.openSettings(it, permissions) }
                            } else {
                                if ((permissions?.size ?: 0) > 1) {
                                    NToastUtils.a(
                                        fragmentActivity, App.a()
                                            .getString(R.string.teamup_start_team_travel_fail)
                                    )
                                }
                            }
                        }
                    })
            } else {
                queryJoinedList(true)
            }
        }
    }

    internal fun showOnCarHintDialog() {
        // The flag is stored per group under KEY_SYNC_CAR plus mGroupId. Example: with mGroupId
        // "g1", the key ends in "g1", and a null id ends in "null". The on-car dialog shows until
        // that flag reads true.
        if (!ImPreferences.sImPreferenceFile.getBoolean(TeamupConstant.KEY_SYNC_CAR + mGroupId, false)) {
            TeamupHintDialog.onCar(
                OnCarHintListener(
                    this
                )
            ).show(fragmentManager)
        } else {
            startTeamTravel()
        }
    }

    internal fun showProtocolDialog(joinBean: ProtocolBean) {
        TeamupProtocolDialog.newInstance(
            joinBean.protocol,
            ProtocolDialogListener(
                this, joinBean
            )
        ).show(fragmentManager)
    }

    internal fun startTeamTravel() {
        // When mGroupId is null, neither branch runs and nothing is requested.
        if (mIsJoinTeam) {
            mGroupId?.apply {
                startTeamTravelGroup()
            }
        } else {
            mGroupId?.apply {
                // Passing true sends the fetched detail to joinTeamupSuccess rather than
                // setTeamupDetail.
                getTeamupDetail(this, true)
            }
        }
    }

    fun addTeamTravelGroup(groupId: String?, isJoinTeam: Boolean) {
        // The flag stored here can still be raised to true by checkTravelState, but that method
        // never lowers it.
        mIsJoinTeam = isJoinTeam
        mGroupId = groupId
        // With a null view, the values are stored but no request is started.
        if (teamupView != null) {
            fragmentManager = (teamupView as MessageFragment).fragmentManager
            fragmentActivity = (teamupView as MessageFragment).activity
            checkPermission()
        }
    }

    companion object {
        private const val TAG = "TeamTravelPresenter"
    }
}
