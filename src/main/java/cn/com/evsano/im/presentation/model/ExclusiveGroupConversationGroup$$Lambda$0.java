/*
 * A Callable holding one ExclusiveGroupConversationGroup. Each call() returns that group's
 * countUnreadNum(), computed when called rather than when built.
 */
package cn.com.evsano.im.presentation.model;

import java.util.concurrent.Callable;

final class ExclusiveGroupUnreadNumCallable implements Callable {
    private final ExclusiveGroupConversationGroup group;

    ExclusiveGroupUnreadNumCallable(ExclusiveGroupConversationGroup exclusiveGroupConversationGroup) {
        this.group = exclusiveGroupConversationGroup;
    }

    public Object call() {
        return this.group.countUnreadNum();
    }
}
