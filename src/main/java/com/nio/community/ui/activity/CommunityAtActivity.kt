package com.nio.community.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.nio.community.R
import com.nio.community.common.model.AtUser
import com.nio.community.ui.fragment.CommunityAtListFragment
import com.nio.community.ui.fragment.CommunityAtSearchListFragment

/** Chooses someone to mention (@): the people followed while the text is empty, else those found; the chosen one is the result. */
class CommunityAtActivity : AppCompatActivity() {
    val keyword = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_at_activity)
        if (savedInstanceState == null) show(CommunityAtListFragment())
        findViewById<EditText>(R.id.atSearchEdit).doAfterTextChanged {
            val text = it.toString().trim()
            if (text.isEmpty()) show(CommunityAtListFragment())
            else if (supportFragmentManager.findFragmentById(R.id.atContainer) !is CommunityAtSearchListFragment) show(CommunityAtSearchListFragment())
            keyword.value = text
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.atContainer, fragment).commitNow()
    }

    fun choose(user: AtUser) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACCOUNT_ID, user.accountId).putExtra(EXTRA_NAME, user.name))
        finish()
    }

    companion object {
        const val EXTRA_ACCOUNT_ID = "at_account_id"
        const val EXTRA_NAME = "at_name"
    }
}
