// Stand-in for the maker's core library (com.nio.lib.core): a call's outcome, on the main thread.
package com.nio.lib.core.http;

public abstract class CoreHttpCallbackWithDataResponse<T extends DataResponse<?>> {
    /** The call did not get a reply ([code] is the HTTP status, or -1). */
    public abstract void onFail(int code, Throwable throwable);

    public abstract void onResponseSuccess(T response);

    /** The server refused; true when handled. */
    public abstract boolean onResponseFail(T response);
}
