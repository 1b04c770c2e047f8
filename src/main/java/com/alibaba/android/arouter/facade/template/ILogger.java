/*
 * Declares four methods taking a tag and a message, plus an overload taking a boolean.
 */
package com.alibaba.android.arouter.facade.template;

public interface ILogger {
    void a(String tag, String message);

    void a(boolean enabled);

    void b(String tag, String message);

    void c(String tag, String message);

    void d(String tag, String message);
}
