package com.nio.friends

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.com.evsano.account.AccountManager
import com.nio.friends.entity.CheckWhiteList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The friends page: open to users on the server's white list. A login, a sign-up or the IM login (broadcasts that
 * FriendsBroadcastReceiver takes) checks the list again.
 */
class FriendsFragment : Fragment() {
    private val receiver = FriendsBroadcastReceiver(this)
    private var disposable: Disposable? = null
    lateinit var statusView: TextView
        private set

    /** True while a white-list check runs. */
    var checking = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { statusView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val filter = IntentFilter()
        ACTIONS.forEach { filter.addAction(it) }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        onUserLogin()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        disposable?.dispose()
        super.onDestroyView()
    }

    fun onUserLogin() {
        if (!AccountManager.getInstance().isLogin) {
            statusView.text = "登录后查看好友"
            return
        }
        checking = true
        disposable?.dispose()
        disposable = FriendsApi.get().checkWhiteList()
            .map { it.data ?: CheckWhiteList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FriendsWhiteListConsumer(this), Consumer { onWhiteListRejected(); onWhiteListChecked() })
    }

    fun onWhiteListPassed() {
        statusView.text = "好友"
    }

    fun onWhiteListRejected() {
        statusView.text = "好友功能暂未开放"
    }

    fun onWhiteListChecked() {
        checking = false
    }

    companion object {
        val ACTIONS = listOf(
            "cn.com.evsano.broadcast.rongcloud.login", "cn.com.evsano.broadcast.register", "cn.com.evsano.broadcast.login"
        )
    }
}
