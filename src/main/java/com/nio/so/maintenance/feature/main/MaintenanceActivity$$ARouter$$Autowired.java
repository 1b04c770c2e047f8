package com.nio.so.maintenance.feature.main;

import cn.com.valrenia.calrario.kit.ICalrarioExposedAbility;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The injector that ARouter's annotation processor writes for MaintenanceActivity's @Autowired field (generated code,
 * written by hand like the route tables): ARouter.inject finds it by the name and fills the car platform's ability.
 */
public class MaintenanceActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        MaintenanceActivity substitute = (MaintenanceActivity) target;
        substitute.exposedAbility = ARouter.getInstance().navigation(ICalrarioExposedAbility.class);
    }
}
