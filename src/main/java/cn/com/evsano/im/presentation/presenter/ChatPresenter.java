package cn.com.evsano.im.presentation.presenter;

import android.content.Context;

import cn.com.evsano.im.presentation.ImPresentation;
import cn.com.evsano.im.presentation.event.UserInfoRefreshEvent;
import cn.com.evsano.im.presentation.event.V2MessageEvent;
import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.presentation.viewfeatures.ChatView;
import cn.com.evsano.im.userinfo.IUserInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The chat screen's presenter: loads the history page by page, sends messages, marks the chat read and shows new
 * messages of this chat as they arrive (V2MessageEvent); unknown senders are asked for, and the chat redraws when
 * their names arrive (UserInfoRefreshEvent).
 */
public class ChatPresenter implements Observer {
    private static final int PAGE_COUNT = 20;

    private ChatView mView;
    private final String mTargetId;
    private final int mType;
    private V2TIMMessage mHeadMsg;
    private V2TIMMessage mSendingMsg;
    private boolean mLoading;
    public String mHeadMsgSeq;

    /** type: V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    public ChatPresenter(ChatView view, String targetId, int type) {
        mView = view;
        mTargetId = targetId;
        mType = type;
    }

    public void start() {
        V2MessageEvent.getInstance().addObserver(this);
        UserInfoRefreshEvent.getInstance().addObserver(this);
        getMessage();
    }

    public void stop() {
        V2MessageEvent.getInstance().deleteObserver(this);
        UserInfoRefreshEvent.getInstance().deleteObserver(this);
        mView = null;
    }

    /** The next older page (the latest one first). */
    public void getMessage() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        long seq = mHeadMsg == null ? MessageInfo.MSG_SEQ_LATEST : mHeadMsg.getSeq();
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        if (isGroup()) {
            option.setGroupID(mTargetId);
        } else {
            option.setUserID(mTargetId);
        }
        option.setGetType(1);
        option.setCount(PAGE_COUNT);
        option.setLastMsgSeq(seq);
        V2TIMManager.getMessageManager().getHistoryMessageList(option,
                new MessageLoadCallback(this, false, seq, seq, PAGE_COUNT));
    }

    public void sendMessage(V2TIMMessage message) {
        mSendingMsg = message;
        V2TIMManager.getMessageManager().sendMessage(message, isGroup() ? null : mTargetId, isGroup() ? mTargetId : null,
                0, false, null, new SendMessageCallback(this));
        if (mView != null) {
            mView.sendMessage(message);
        }
    }

    public void readMessages() {
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(mTargetId, null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mTargetId, null);
        }
    }

    /** A loaded page: shown before the messages there are (older), or as the chat (the latest page). */
    public void receiveMessage(List<V2TIMMessage> origin, List<V2TIMMessage> show, boolean isLatest, boolean isLoadUnRead,
                               boolean noMore) {
        if (mView == null) {
            return;
        }
        List<UIMessage> messages = new ArrayList<>();
        for (V2TIMMessage message : show) {
            ARouter.getInstance().navigation(IUserInfoManager.class).saveUserInfo(message);
            messages.add(UIMessage.obtain(message));
        }
        mView.showMessage(messages, !isLatest, !noMore);
    }

    /** A new message: shown when it belongs to this chat. */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof UserInfoRefreshEvent && mView != null) {
            mView.refrenshMessage();
        }
        if (!(data instanceof V2TIMMessage) || mView == null) {
            return;
        }
        V2TIMMessage message = (V2TIMMessage) data;
        boolean ours = isGroup() ? mTargetId.equals(message.getGroupID())
                : message.getGroupID() == null && (mTargetId.equals(message.getSender()) || mTargetId.equals(message.getUserID()));
        UIMessage uiMessage = UIMessage.obtain(message);
        if (ours && uiMessage != null) {
            ARouter.getInstance().navigation(IUserInfoManager.class).saveUserInfo(message);
            mView.showMessage(uiMessage);
            readMessages();
        }
    }

    private boolean isGroup() {
        return mType == V2TIMConversation.V2TIM_GROUP;
    }

    static ChatView _access$200(ChatPresenter presenter) {
        return presenter.mView;
    }

    static V2TIMMessage _access$300(ChatPresenter presenter) {
        return presenter.mSendingMsg;
    }

    static int _access$500(ChatPresenter presenter) {
        return presenter.mType;
    }

    /** Tracks one history load: the chat type ("0" group, "1" single), success ("1"/"0") and the count. */
    static void _access$600(ChatPresenter presenter, String chatType, String success, String count) {
        Context context = ImPresentation.getContext();
        NioStats.d(context, "impage_message_load", new StatMap().a("chat_type", chatType).a("success", success).a("count", count));
    }

    static boolean _access$702(ChatPresenter presenter, boolean loading) {
        presenter.mLoading = loading;
        return loading;
    }

    static V2TIMMessage _access$800(ChatPresenter presenter) {
        return presenter.mHeadMsg;
    }

    static V2TIMMessage _access$802(ChatPresenter presenter, V2TIMMessage head) {
        presenter.mHeadMsg = head;
        return head;
    }

    static String _access$900(ChatPresenter presenter) {
        return presenter.mTargetId;
    }
}
