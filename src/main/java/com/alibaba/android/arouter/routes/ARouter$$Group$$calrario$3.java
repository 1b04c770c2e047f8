/*
 * A HashMap that holds four intent-extra keys once constructed, each mapped to an integer:
 * KEY_COLOR to 9 and the other three to 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

class ARouter$$Group$$calrario$3 extends HashMap<String, Integer> {
    final ARouter$$Group$$calrario a;

    ARouter$$Group$$calrario$3(ARouter$$Group$$calrario group) {
        this.a = group;
        put("android.intent.extra.KEY_NUMBER", 8);
        put("android.intent.extra.KEY_COLOR", 9);
        put("android.intent.extra.VEHICLE_KEY_FOB_ID", 8);
        put("android.intent.extra.VEHICLE_ID", 8);
    }
}
