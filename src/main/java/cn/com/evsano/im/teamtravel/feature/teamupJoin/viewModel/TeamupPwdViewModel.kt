package cn.com.evsano.im.teamtravel.feature.teamupJoin.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.im.teamtravel.bean.CheckPwdResponse
import cn.com.evsano.im.teamtravel.feature.teamupJoin.TeamupJoinCall
import io.reactivex.disposables.CompositeDisposable

/** Checks a team password: the group it opens, or the server's refusal. */
class TeamupPwdViewModel : ViewModel() {
    val checkResult = MutableLiveData<CheckPwdResponse>()
    val checkError = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    fun checkTeamupPwd(password: String) {
        disposables.add(TeamupJoinCall.checkTeamupPwd(mapOf("command" to password)).subscribe(
            { checkResult.value = it },
            { checkError.value = it.message }))
    }

    override fun onCleared() = disposables.dispose()
}
