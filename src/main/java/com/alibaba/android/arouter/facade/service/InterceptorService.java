/*
 * Extends IProvider so it can be registered as a provider, and declares one method taking a
 * Postcard together with an InterceptorCallback.
 */
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Interceptors service.
 */
public interface InterceptorService extends IProvider {
    void a(Postcard postcard, InterceptorCallback callback);
}
