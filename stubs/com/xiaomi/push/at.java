package com.xiaomi.push;

import java.lang.reflect.Method;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): calls a static method by class and method name; null when it cannot. */
public class at {
    public static Object a(String className, String methodName, Object[] args) {
        try {
            for (Method method : Class.forName(className).getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    return method.invoke(null, args);
                }
            }
        } catch (Exception e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
        }
        return null;
    }
}
