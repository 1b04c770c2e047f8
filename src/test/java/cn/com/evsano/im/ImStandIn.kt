package cn.com.evsano.im

import cn.com.evsano.base.awaitMain
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.robolectric.RuntimeEnvironment

/** Signs [user] in to the IM SDK stand-in (initialising it) and waits for the login. */
fun imLogin(user: String) {
    V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400000000, null, null)
    V2TIMManager.getInstance().login(user, "sig-$user", null)
    awaitMain { V2TIMManager.getInstance().loginUser == user }
}

/** Sends a text to a user (or a group) through the IM SDK stand-in. */
fun imSend(text: String, user: String?, group: String? = null): V2TIMMessage {
    val message = V2TIMManager.getMessageManager().createTextMessage(text)
    V2TIMManager.getMessageManager().sendMessage(message, user, group, 0, false, null, null)
    return message
}

/** Lays the list out (as a frame would) so that its rows exist. */
fun androidx.recyclerview.widget.RecyclerView.laidOut(): androidx.recyclerview.widget.RecyclerView {
    measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 320, 2000)
    return this
}
