/*
 * Fills the given provider map with four entries keyed by fully qualified interface names rather
 * than by route paths. Each value is a PROVIDER RouteMeta in group "calrario" that names an
 * implementation class and carries its own path under "/calrario/". Because these are plain map
 * puts, an entry already stored under the same interface name is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calrario.auth.permission.VehiclePermissionManager;
import com.calrario.common.SerializationServiceImpl;
import com.calrario.export.CalrarioExposedAbilityImpl;
import com.calrario.export.VehiclePositionProviderDefault;

import java.util.Map;

public class ARouter$$Providers$$calrario implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("cn.com.valrenia.calrario.kit.ICalrarioExposedAbility", RouteMeta.build(RouteType.PROVIDER, CalrarioExposedAbilityImpl.class, "/calrario/exposed", "calrario", null, -1, Integer.MIN_VALUE));
        providers.put("com.calrario.auth.permission.IVehiclePermissionManager", RouteMeta.build(RouteType.PROVIDER, VehiclePermissionManager.class, "/calrario/permissions", "calrario", null, -1, Integer.MIN_VALUE));
        // Unlike the other three entries, this one passes 0 instead of -1 as the sixth argument to
        // RouteMeta.build.
        providers.put("cn.com.evsano.pe.imports.VehiclePositionProvider", RouteMeta.build(RouteType.PROVIDER, VehiclePositionProviderDefault.class, "/calrario/position", "calrario", null, 0, Integer.MIN_VALUE));
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, SerializationServiceImpl.class, "/calrario/serializationservice_impl", "calrario", null, -1, Integer.MIN_VALUE));
    }
}
