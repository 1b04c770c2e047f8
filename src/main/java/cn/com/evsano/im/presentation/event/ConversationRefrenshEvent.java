package cn.com.evsano.im.presentation.event;

import android.os.Handler;
import android.os.Looper;

import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher;

import java.util.Observable;

/**
 * Tells the conversation list what changed: a refresh (new data or read receipts), a removed conversation (left or
 * dismissed group), a network error. Observers get a NotifyCmd on the main thread.
 */
public class ConversationRefrenshEvent extends Observable {
    private static final ConversationRefrenshEvent INSTANCE = new ConversationRefrenshEvent();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static ConversationRefrenshEvent getInstance() {
        return INSTANCE;
    }

    static void _access$000(ConversationRefrenshEvent event) {
        event.setChanged();
    }

    public void onRefrensh() {
        post(new NotifyCmd(NotifyType.REFRENSH, null));
    }

    /** Read receipts or other message changes: the list shows them on its next refresh. */
    public void onMessageRefrensh(Object data) {
        post(new NotifyCmd(NotifyType.REFRENSH, data));
    }

    public void onMessageDeleteRefrensh(String id) {
        ConversationListDataFetcher.getInstance().remove(id);
        mMainHandler.post(new ConversationDeleteRunnable(this, id));
    }

    public void onNetworkError() {
        post(new NotifyCmd(NotifyType.NETWORK_ERROR, null));
    }

    private void post(NotifyCmd cmd) {
        mMainHandler.post(() -> {
            setChanged();
            notifyObservers(cmd);
        });
    }

    /** One change: its kind and what it concerns (the id of a removed conversation). */
    public static class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        public NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }

        public boolean isDelete() {
            return type == NotifyType.DEL;
        }
    }
}
