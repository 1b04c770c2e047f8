/*
 * A HashMap filled at construction with the single key "payment_fee" mapped to 9.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

class ARouter$$Group$$br$1 extends HashMap<String, Integer> {
    final ARouter$$Group$$br a;

    ARouter$$Group$$br$1(ARouter$$Group$$br group) {
        this.a = group;
        put("payment_fee", 9);
    }
}
