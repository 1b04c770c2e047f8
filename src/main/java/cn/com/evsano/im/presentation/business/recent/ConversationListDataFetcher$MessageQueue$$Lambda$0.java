package cn.com.evsano.im.presentation.business.recent;

import io.reactivex.functions.Action;

/**
 * Stateless, so the single shared instance is reused; each run delegates to MessageQueue's update
 * step.
 */
final class UpdateConversationAction implements Action {
    static final Action instance = new UpdateConversationAction();

    private UpdateConversationAction() {
    }

    public void run() {
        ConversationListDataFetcher.MessageQueue._lambda$updateConversation$0$ConversationListDataFetcher$MessageQueue();
    }
}
