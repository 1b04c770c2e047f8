package cn.com.evsano.im.config

import android.app.PendingIntent
import cn.com.evsano.im.presentation.model.Conversation
import com.tencent.imsdk.v2.V2TIMMessage

/** What the app host adds to the IM module: opening a conversation its own way, the notification of a message. */
interface IMEventListener {
    /** True when the listener opened the conversation itself. */
    fun onConversationNav(conversation: Conversation): Boolean

    fun obtainNotification(message: V2TIMMessage): PendingIntent?
}
