/*
 * Observer for a request that yields a list of strings. onNext routes each emitted list to
 * handleResult, and both handleResult and onError have empty bodies.
 */
package cn.com.evsano.redpacket.security;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.rx2.ConsumerObserver;

import java.util.List;

// Result and errors are deliberately ignored.
final class SecurityManager$4 extends ConsumerObserver<List<String>> {
    protected void onError(int code, String msg, String localizeMsg, BaseModel<?> originModel) {
    }

    public void handleResult(List<String> list) {
    }

    @Override
    public void onNext(List<String> list) {
        handleResult(list);
    }
}
