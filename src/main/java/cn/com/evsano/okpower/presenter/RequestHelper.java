/*
 * Contract supplying success and error observers, plus a per-request-code consumer for each
 * request's Disposable.
 */
package cn.com.evsano.okpower.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

interface RequestHelper<T> {
    
    Observer<T> getSuccessObserver();
    
    Observer<T> getErrorObserver();
    
    Consumer<Disposable> getDisposableConsumer(String requestCode);
}
