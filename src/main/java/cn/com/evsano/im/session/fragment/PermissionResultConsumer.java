/*
 * Consumer for a Boolean permission outcome whose accept does nothing; it keeps the
 * MessageFragment$9 instance passed to its constructor.
 */
package cn.com.evsano.im.session.fragment;

import io.reactivex.functions.Consumer;

class PermissionResultConsumer implements Consumer<Boolean> {
    final MessageFragment$9 parent;

    // The result is ignored.
    @Override
    public void accept(Boolean bool) throws Exception {
    }

    PermissionResultConsumer(MessageFragment$9 messageFragment$9) {
        this.parent = messageFragment$9;
    }
}
