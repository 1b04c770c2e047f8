package cn.com.evsano.im.presentation.model;

import com.tencent.imsdk.v2.V2TIMConversation;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/** The exclusive service groups of the user, shown as one row of the conversation list. */
public class ExclusiveGroupConversationGroup extends Conversation {
    private final List<Conversation> mConversations = new ArrayList<>();

    public ExclusiveGroupConversationGroup() {
        super(null);
    }

    public synchronized void setConversations(List<V2TIMConversation> conversations) {
        mConversations.clear();
        for (V2TIMConversation conversation : conversations) {
            mConversations.add(new Conversation(conversation));
        }
    }

    public synchronized List<Conversation> getConversations() {
        return new ArrayList<>(mConversations);
    }

    @Override
    public int getUnreadNum() {
        return countUnreadNum();
    }

    /** The unread messages of all the groups, counted when subscribed. */
    @SuppressWarnings("unchecked")
    public Observable<Integer> getExclusiveGroupUnreadNum() {
        return Observable.fromCallable(new ExclusiveGroupUnreadNumCallable(this));
    }

    final synchronized Integer countUnreadNum() {
        int unread = 0;
        for (Conversation conversation : mConversations) {
            unread += conversation.getUnreadNum();
        }
        return unread;
    }
}
