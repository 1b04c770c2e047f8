/*
 * A stateless error Consumer whose shared instance casts each received object to Throwable and
 * passes it to ExclusiveGroupConversationPresenter.onConversationsError.
 */
package cn.com.evsano.im.presentation.presenter;

import io.reactivex.functions.Consumer;

final class ExclusiveGroupErrorConsumer implements Consumer
{
    static final Consumer instance = new ExclusiveGroupErrorConsumer();

    private ExclusiveGroupErrorConsumer()
    {
    }

    public void accept(Object error)
    {
        ExclusiveGroupConversationPresenter.onConversationsError((Throwable)error);
    }
}
