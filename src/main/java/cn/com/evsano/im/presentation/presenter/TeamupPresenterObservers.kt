package cn.com.evsano.im.presentation.presenter

import cn.com.evsano.data.api.rx2.ExceptionObserver
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.bean.ProtocolBean
import cn.com.evsano.im.teamtravel.bean.ProtocolStateResponseBean
import cn.com.evsano.im.teamtravel.bean.TeamupDetail
import cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse
import cn.com.evsano.user.app.group.widget.TeamupHintDialog
import cn.com.evsano.user.app.group.widget.TeamupProtocolDialog
import com.nio.common.widget.toast.NToastUtils
import com.nio.fd.uikit.utils.App

/** A failed step of the join chain: progress hidden, the user told. */
private fun TeamTravelPresenter.failed() {
    teamupView?.hiddenProgress()
    NToastUtils.a(App.a(), R.string.teamup_start_team_travel_fail)
}

/** The protocol version the user agreed to: the current protocol is fetched to compare. */
internal class QueryTeamupProtocolStateObserver(private val presenter: TeamTravelPresenter) : ExceptionObserver<String>() {
    private var version: String? = null

    override fun onNext(t: String) {
        version = t
    }

    override fun onComplete() = presenter.getTeamupProtocol(version ?: "")

    override fun onOtherError(e: Throwable) = presenter.failed()

    override fun onServiceError(code: Int, resultCode: String?, message: String?, model: cn.com.evsano.base.model.BaseModel<*>?) =
        presenter.failed()
}

/** The current protocol: agreed already, on to the location permission; else it is shown to agree to. */
internal class GetTeamupProtocolObserver(private val presenter: TeamTravelPresenter, private val version: String) :
    ExceptionObserver<ProtocolBean>() {
    override fun onNext(t: ProtocolBean) {
        if (t.version == version) presenter.showGpsHint() else presenter.showProtocolDialog(t)
    }

    override fun onOtherError(e: Throwable) = presenter.failed()

    override fun onServiceError(code: Int, resultCode: String?, message: String?, model: cn.com.evsano.base.model.BaseModel<*>?) =
        presenter.failed()
}

/** The agreement was kept: on to the location permission. */
internal class AgreeTeamupProtocolObserver(private val presenter: TeamTravelPresenter) :
    ExceptionObserver<ProtocolStateResponseBean>() {
    override fun onNext(t: ProtocolStateResponseBean) = presenter.showGpsHint()

    override fun onOtherError(e: Throwable) = presenter.failed()

    override fun onServiceError(code: Int, resultCode: String?, message: String?, model: cn.com.evsano.base.model.BaseModel<*>?) =
        presenter.failed()
}

/** The teams the account is in: when starting, they decide the hints. */
internal class QueryJoinedListObserver(private val presenter: TeamTravelPresenter, private val startTeamTravel: Boolean) :
    ExceptionObserver<List<TeamupJoinListResponse>>() {
    override fun onNext(t: List<TeamupJoinListResponse>) {
        if (startTeamTravel) presenter.checkTravelState(t)
    }

    override fun onOtherError(e: Throwable) = presenter.failed()

    override fun onServiceError(code: Int, resultCode: String?, message: String?, model: cn.com.evsano.base.model.BaseModel<*>?) =
        presenter.failed()
}

/** Joined: the team's detail goes to the view. */
internal class StartTeamTravelGroupObserver(private val presenter: TeamTravelPresenter) : ExceptionObserver<TeamupDetail>() {
    override fun onNext(t: TeamupDetail) {
        presenter.teamupView?.joinTeamupSuccess(t)
        presenter.teamupView?.hiddenProgress()
    }

    override fun onOtherError(e: Throwable) = presenter.failed()

    override fun onServiceError(code: Int, resultCode: String?, message: String?, model: cn.com.evsano.base.model.BaseModel<*>?) =
        presenter.failed()
}

/** "You are in another team": confirmed, on to the on-car hint. */
internal class ExitOtherTeamHintListener(private val presenter: TeamTravelPresenter) : TeamupHintDialog.OnClickListener() {
    override fun onCancel() = presenter.failed()

    override fun onConfirm(dialog: TeamupHintDialog) {
        dialog.dismiss()
        presenter.showOnCarHintDialog()
    }
}

/** "The trip shows in your car": confirmed, the trip starts. */
internal class OnCarHintListener(private val presenter: TeamTravelPresenter) : TeamupHintDialog.OnClickListener() {
    override fun onCancel() = presenter.failed()

    override fun onConfirm(dialog: TeamupHintDialog) {
        dialog.dismiss()
        presenter.startTeamTravel()
    }
}

/** The protocol: agreed, the agreement is sent; refused, nothing starts. */
internal class ProtocolDialogListener(private val presenter: TeamTravelPresenter, private val protocol: ProtocolBean) :
    TeamupProtocolDialog.OnClickListener() {
    override fun onCancel() = presenter.failed()

    override fun onConfirm(dialog: TeamupProtocolDialog) {
        dialog.dismiss()
        presenter.agreeTeamupProtocolState(protocol.version)
    }
}
