package cn.com.evsano.map;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * What the Android build generates for the layouts of cn.com.evsano.map that use data binding (written by hand
 * here): one case per layout in getDataBinder and getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_map) return new cn.com.evsano.map.databinding.ActivityMapBinding(component, view);
        if (layoutId == R.layout.activity_battery_list) return new cn.com.evsano.map.databinding.ActivityBatteryListBinding(component, view);
        if (layoutId == R.layout.battery_list_item) return new cn.com.evsano.map.databinding.BatteryListItemBinding(component, view);
        if (layoutId == R.layout.route_planning_filter_activity) return new cn.com.evsano.map.databinding.RoutePlanningFilterActivityBinding(component, view);
        if (layoutId == R.layout.chargingmap_fragment_poi_search_result) return new cn.com.evsano.map.databinding.ChargingmapFragmentPoiSearchResultBinding(component, view);
        if (layoutId == R.layout.chargingmap_view_map_resource_filter_power_item) return new cn.com.evsano.map.databinding.ChargingmapViewMapResourceFilterPowerItemBinding(component, view);
        if (layoutId == R.layout.unfinished_orderlayout) return new cn.com.evsano.map.databinding.UnfinishedOrderlayoutBinding(component, view);
        if (layoutId == R.layout.chargingmap_view_power_charger_card) return new cn.com.evsano.map.databinding.ChargingmapViewPowerChargerCardBinding(component, view);
        if (layoutId == R.layout.chargingmap_view_power_swap_card) return new cn.com.evsano.map.databinding.ChargingmapViewPowerSwapCardBinding(component, view);
        if (layoutId == R.layout.popmenuitemlayout) return new cn.com.evsano.map.databinding.PopmenuitemlayoutBinding(component, view);
        if (layoutId == R.layout.power_card_fragment) return new cn.com.evsano.map.databinding.PowerCardFragmentBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_map_0".equals(tag)) return R.layout.activity_map;
        if ("layout/activity_battery_list_0".equals(tag)) return R.layout.activity_battery_list;
        if ("layout/battery_list_item_0".equals(tag)) return R.layout.battery_list_item;
        if ("layout/route_planning_filter_activity_0".equals(tag)) return R.layout.route_planning_filter_activity;
        if ("layout/chargingmap_fragment_poi_search_result_0".equals(tag)) return R.layout.chargingmap_fragment_poi_search_result;
        if ("layout/chargingmap_view_map_resource_filter_power_item_0".equals(tag)) return R.layout.chargingmap_view_map_resource_filter_power_item;
        if ("layout/unfinished_orderlayout_0".equals(tag)) return R.layout.unfinished_orderlayout;
        if ("layout/chargingmap_view_power_charger_card_0".equals(tag)) return R.layout.chargingmap_view_power_charger_card;
        if ("layout/chargingmap_view_power_swap_card_0".equals(tag)) return R.layout.chargingmap_view_power_swap_card;
        if ("layout/popmenuitemlayout_0".equals(tag)) return R.layout.popmenuitemlayout;
        if ("layout/power_card_fragment_0".equals(tag)) return R.layout.power_card_fragment;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BR.NAMES.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(
                new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
