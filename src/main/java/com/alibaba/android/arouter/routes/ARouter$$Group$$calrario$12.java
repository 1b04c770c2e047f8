package com.alibaba.android.arouter.routes;

import java.util.HashMap;

class ARouter$$Group$$calrario$12 extends HashMap<String, Integer> {
    final ARouter$$Group$$calrario a;

    ARouter$$Group$$calrario$12(ARouter$$Group$$calrario group) {
        this.a = group;
        put("android.intent.extra.FOTA_PACKAGE_PART_NO", 8);
        // VEHICLE_ID maps to 8 here, as in the other calrario maps.
        put("android.intent.extra.VEHICLE_ID", 8);
    }
}
