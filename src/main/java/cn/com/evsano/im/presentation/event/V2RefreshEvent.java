package cn.com.evsano.im.presentation.event;

import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;

import java.util.List;

/** The IM SDK's conversation listener: new and changed conversations go to the conversation list. */
public class V2RefreshEvent extends V2TIMConversationListener {
    private static final V2RefreshEvent INSTANCE = new V2RefreshEvent();

    public static V2RefreshEvent getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationListener listener() {
        return INSTANCE;
    }

    /** A new login: the list is loaded afresh. */
    public void reset() {
        ConversationListDataFetcher.getInstance().clearPending();
    }

    public void loadConversation() {
        ConversationListDataFetcher.getInstance().reInitConversation();
    }

    @Override
    public void onNewConversation(List<V2TIMConversation> conversationList) {
        ConversationListDataFetcher.getInstance().updateConversation(conversationList);
    }

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
        ConversationListDataFetcher.getInstance().updateConversation(conversationList);
    }
}
