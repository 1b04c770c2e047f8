package cn.com.evsano.im.teamtravel.feature.teamupJoin

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.feature.TeamupBaseActivity
import cn.com.evsano.im.teamtravel.feature.teamupJoin.viewModel.TeamupJoinGroupDetailViewModel
import cn.com.evsano.im.teamtravel.feature.teamupJoin.viewModel.TeamupPwdViewModel
import cn.com.evsano.im.teamtravel.feature.teamupStatus.TeamTravelActivity
import timber.log.Timber

/** Joining a car team by its 4-digit password: a right one opens the team's trip. */
class TeamupPasswordActivity : TeamupBaseActivity() {
    var mViewModel: TeamupPwdViewModel? = null
    private var joinViewModel: TeamupJoinGroupDetailViewModel? = null
    private var groupId: String? = null
    private val codeListener = TeamupPasswordCodeListener(this)

    override fun getLayoutId() = R.layout.activity_teamup_password

    override fun initData() {
        mViewModel = ViewModelProvider(this).get(TeamupPwdViewModel::class.java)
        joinViewModel = ViewModelProvider(this).get(TeamupJoinGroupDetailViewModel::class.java)
    }

    override fun addListeners() {
        findViewById<EditText>(R.id.teamup_pwd_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                codeListener.onVerCodeChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == CODE_LENGTH) codeListener.onInputCompleted(s)
            }
        })
    }

    override fun addViewModelObserve() {
        // a member of the team's group opens the trip; anyone else joins the group first
        mViewModel?.checkResult?.observe(this) {
            groupId = it.groupId
            if (it.memberInGroupInfo != null) openTrip() else joinViewModel?.joinGroup(it.groupId)
        }
        mViewModel?.checkError?.observe(this) { findViewById<TextView>(R.id.teamup_pwd_error).text = it }
        joinViewModel?.joinGroupStatus?.observe(this) {
            if (it == "success") openTrip() else findViewById<TextView>(R.id.teamup_pwd_error).text = it
        }
    }

    private fun openTrip() {
        startActivity(Intent(this, TeamTravelActivity::class.java).putExtra("group_id", groupId))
        finish()
    }

    /** The password was entered (for the app's statistics). */
    fun onSensorEvent() = Timber.d("teamup_password_input")

    companion object {
        const val CODE_LENGTH = 4
    }
}
