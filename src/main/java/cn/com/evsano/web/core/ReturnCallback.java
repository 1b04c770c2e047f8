package cn.com.evsano.web.core;

/** The answer to the page for one bridge call. */
public interface ReturnCallback {
    void complete(String result);
}
