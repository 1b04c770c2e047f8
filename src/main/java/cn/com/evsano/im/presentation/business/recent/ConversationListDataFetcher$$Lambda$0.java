/*
 * A stateless Callable whose single shared instance returns
 * ConversationListDataFetcher.countTotalUnreadNum() each time call() runs.
 */
package cn.com.evsano.im.presentation.business.recent;

import java.util.concurrent.Callable;

final class TotalUnreadNumCallable implements Callable {
    static final Callable instance = new TotalUnreadNumCallable();

    private TotalUnreadNumCallable() {
    }

    public Object call() {
        return ConversationListDataFetcher.countTotalUnreadNum();
    }
}
