/*
 * Consumer for a Void result that keeps a GroupService reference; accept forwards to handleResult,
 * whose empty body gives receiving a value no effect.
 */
package cn.com.evsano.user.app.group.net;

import io.reactivex.functions.Consumer;

class GroupService$8 implements Consumer<Void> {

    final GroupService service;

    GroupService$8(GroupService service) {
        this.service = service;
    }

    public void handleResult(Void result) throws Exception {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Void result) throws Exception {
        handleResult(result);
    }
}
