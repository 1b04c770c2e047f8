package cn.com.evsano.im.presentation.business.recent;

import cn.com.evsano.im.presentation.event.ConversationRefrenshEvent;
import cn.com.evsano.im.presentation.model.Conversation;
import cn.com.evsano.im.presentation.model.ExclusiveGroupConversationGroup;
import cn.com.evsano.user.app.group.net.model.ConversationId;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The conversation list of the signed-in IM user: loaded from the IM SDK at login, kept current from the SDK's
 * conversation changes (queued and merged on the main thread), cleared at logout. The exclusive service groups
 * are kept apart and shown as one row.
 */
public class ConversationListDataFetcher {
    private static final ConversationListDataFetcher INSTANCE = new ConversationListDataFetcher();

    private final Map<String, Conversation> mConversations = new LinkedHashMap<>();
    private final ExclusiveGroupConversationGroup mExclusiveGroup = new ExclusiveGroupConversationGroup();
    private final java.util.Set<String> mTopIds = new java.util.HashSet<>();
    private boolean mLogin;

    public static ConversationListDataFetcher getInstance() {
        return INSTANCE;
    }

    /** The conversations, the latest first (the exclusive groups as one row when there are any). */
    public static List<Conversation> getConversationList() {
        return INSTANCE.snapshot();
    }

    private synchronized List<Conversation> snapshot() {
        List<Conversation> list = new ArrayList<>(mConversations.values());
        for (Conversation exclusive : mExclusiveGroup.getConversations()) {
            list.removeIf(c -> java.util.Objects.equals(c.getIdentify(), exclusive.getIdentify()));
        }
        list.sort((a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        list.sort((a, b) -> Boolean.compare(mTopIds.contains(b.getTargetId()), mTopIds.contains(a.getTargetId())));
        if (!mExclusiveGroup.getConversations().isEmpty()) {
            list.add(0, mExclusiveGroup);
        }
        return list;
    }

    /** The exclusive service groups, one row of the list. */
    public ExclusiveGroupConversationGroup getExclusiveGroup() {
        return mExclusiveGroup;
    }

    /** The unread messages of all conversations, counted when subscribed. */
    @SuppressWarnings("unchecked")
    public Observable<Integer> getTotalUnreadNum() {
        return Observable.fromCallable(TotalUnreadNumCallable.instance);
    }

    static Integer countTotalUnreadNum() {
        int unread = 0;
        for (Conversation conversation : getConversationList()) {
            unread += conversation.getUnreadNum();
        }
        return unread;
    }

    /** The exclusive service groups' conversations. */
    public void initConversation(List<V2TIMConversation> list) {
        mExclusiveGroup.setConversations(list);
        ConversationRefrenshEvent.getInstance().onRefrensh();
    }

    public void onImLogin() {
        mLogin = true;
        reInitConversation();
    }

    public synchronized void onImLogout() {
        mLogin = false;
        mConversations.clear();
        mExclusiveGroup.setConversations(new ArrayList<>());
        ConversationRefrenshEvent.getInstance().onRefrensh();
    }

    /** A deleted conversation (or a group left or dismissed) leaves the list: [targetId] is its user or group id. */
    public synchronized void remove(String targetId) {
        mConversations.values().removeIf(conversation -> targetId != null && targetId.equals(conversation.getTargetId()));
    }

    /** The conversations the user pinned: they lead the list. */
    public synchronized void setFriendTopId(ArrayList<ConversationId> ids) {
        mTopIds.clear();
        for (ConversationId id : ids) {
            mTopIds.add(id.id);
        }
        ConversationRefrenshEvent.getInstance().onRefrensh();
    }

    /** Loads the whole list from the IM SDK again. */
    public void reInitConversation() {
        V2TIMManager.getConversationManager().getConversationList(new ConversationListCallback(this));
    }

    /** The SDK reports new or changed conversations: queued, merged on the main thread. */
    public void updateConversation(List<V2TIMConversation> conversations) {
        MessageQueue.QUEUE.addAll(conversations);
        Completable.fromAction(UpdateConversationAction.instance).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /** Drops the changes not merged yet. */
    public void clearPending() {
        MessageQueue.QUEUE.clear();
    }

    synchronized void put(List<V2TIMConversation> conversations, boolean all) {
        if (!mLogin) {
            return;
        }
        if (all) {
            mConversations.clear();
        }
        for (V2TIMConversation conversation : conversations) {
            mConversations.put(conversation.getConversationID(), new Conversation(conversation));
        }
    }

    /** The conversation changes not merged yet. */
    static class MessageQueue {
        static final ConcurrentLinkedQueue<V2TIMConversation> QUEUE = new ConcurrentLinkedQueue<>();

        static void mergeQueued() {
            List<V2TIMConversation> changed = new ArrayList<>();
            for (V2TIMConversation conversation; (conversation = QUEUE.poll()) != null; ) {
                changed.add(conversation);
            }
            if (!changed.isEmpty()) {
                INSTANCE.put(changed, false);
                ConversationRefrenshEvent.getInstance().onRefrensh();
            }
        }
    }

    private static class ConversationListCallback implements V2TIMValueCallback<List<V2TIMConversation>> {
        private final ConversationListDataFetcher fetcher;

        ConversationListCallback(ConversationListDataFetcher fetcher) {
            this.fetcher = fetcher;
        }

        @Override
        public void onSuccess(List<V2TIMConversation> conversations) {
            fetcher.put(conversations, true);
            ConversationRefrenshEvent.getInstance().onRefrensh();
        }

        @Override
        public void onError(int code, String desc) {
            ConversationRefrenshEvent.getInstance().onNetworkError();
        }
    }
}
