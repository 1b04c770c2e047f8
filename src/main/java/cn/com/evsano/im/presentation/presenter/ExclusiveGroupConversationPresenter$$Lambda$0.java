/*
 * A Callable bound to one ExclusiveGroupConversationPresenter. Each call() returns that
 * presenter's readConversations() result, run on whatever thread invokes call().
 */
package cn.com.evsano.im.presentation.presenter;

import java.util.concurrent.Callable;

final class ExclusiveGroupConversationCallable implements Callable {
    private final ExclusiveGroupConversationPresenter presenter;

    ExclusiveGroupConversationCallable(ExclusiveGroupConversationPresenter exclusiveGroupConversationPresenter) {
        this.presenter = exclusiveGroupConversationPresenter;
    }

    public Object call() {
        return this.presenter.readConversations();
    }
}
