package cn.com.evsano.im.presentation.business.recent;

import io.reactivex.functions.Action;

/**
 * Stateless, so the single shared instance is reused; each run delegates to MessageQueue's
 * mergeQueued.
 */
final class UpdateConversationAction implements Action {
    static final Action instance = new UpdateConversationAction();

    private UpdateConversationAction() {
    }

    public void run() {
        ConversationListDataFetcher.MessageQueue.mergeQueued();
    }
}
