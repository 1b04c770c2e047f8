package com.nio.lib.unlock.key;

public interface NioKeyCallBack {
    void onSucc(NioKeyData nioKeyData);

    void onFail(Throwable throwable);

    void onResponseFail(String code, String message);
}
