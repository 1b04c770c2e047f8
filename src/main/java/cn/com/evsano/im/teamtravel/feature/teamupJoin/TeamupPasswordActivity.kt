package cn.com.evsano.im.teamtravel.feature.teamupJoin

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.feature.TeamupBaseActivity
import cn.com.evsano.im.teamtravel.feature.teamupJoin.viewModel.TeamupPwdViewModel
import cn.com.evsano.im.teamtravel.feature.teamupStatus.TeamTravelActivity
import timber.log.Timber

/** Joining a car team by its 4-digit password: a right one opens the team's trip. */
class TeamupPasswordActivity : TeamupBaseActivity() {
    var mViewModel: TeamupPwdViewModel? = null
    private val codeListener = TeamupPasswordCodeListener(this)

    override fun getLayoutId() = R.layout.activity_teamup_password

    override fun initData() {
        mViewModel = ViewModelProvider(this).get(TeamupPwdViewModel::class.java)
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
        mViewModel?.checkResult?.observe(this) {
            startActivity(Intent(this, TeamTravelActivity::class.java).putExtra("group_id", it.groupId))
            finish()
        }
        mViewModel?.checkError?.observe(this) { findViewById<TextView>(R.id.teamup_pwd_error).text = it }
    }

    /** The password was entered (for the app's statistics). */
    fun onSensorEvent() = Timber.d("teamup_password_input")

    companion object {
        const val CODE_LENGTH = 4
    }
}
