package cn.com.evsano.pecommon.view;

/** Receives the answer of an asynchronous call between the page and the app, under its callback key. */
public abstract class CompletionHandler {
    public final String callBackKey;

    public CompletionHandler(String callBackKey) {
        this.callBackKey = callBackKey;
    }

    public abstract void complete(String retValue);
}
