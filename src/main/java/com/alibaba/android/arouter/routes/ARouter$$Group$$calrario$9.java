/*
 * A HashMap built with two entries: "nml.need.refresh.list" mapped to 0 and the VEHICLE_ID extra
 * mapped to 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

class ARouter$$Group$$calrario$9 extends HashMap<String, Integer> {
    final ARouter$$Group$$calrario a;

    ARouter$$Group$$calrario$9(ARouter$$Group$$calrario group) {
        this.a = group;
        put("nml.need.refresh.list", 0);
        put("android.intent.extra.VEHICLE_ID", 8);
    }
}
