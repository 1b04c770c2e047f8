/*
 * Adds one entry to the route map it is given: the path "/im_module/userinfo", mapped to a
 * PROVIDER RouteMeta for UserInfoManager in group "im_module", which replaces any earlier entry
 * under that path.
 */
package com.alibaba.android.arouter.routes;

import cn.com.evsano.im.userinfo.UserInfoManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$im_module implements IRouteGroup {
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/im_module/userinfo", RouteMeta.build(RouteType.PROVIDER, UserInfoManager.class, "/im_module/userinfo", "im_module", null, -1, Integer.MIN_VALUE));
    }
}
