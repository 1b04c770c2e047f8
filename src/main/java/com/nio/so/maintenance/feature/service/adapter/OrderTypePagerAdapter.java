/*
 * Provides one tab page for each navigation entry, building every fragment up front in the
 * constructor. The fragment type is chosen from the entry's navCode, and each page receives the
 * order number, type and city through its arguments. getItem and getPageTitle read the same list
 * by position, so its order defines the tabs.
 */
package com.nio.so.maintenance.feature.service.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nio.so.maintenance.data.detail.ServiceDetail;
import com.nio.so.maintenance.feature.service.fragment.InsuranceStatusDetailFragment;
import com.nio.so.maintenance.feature.service.fragment.MaintenanceStatusDetailFragment;
import com.nio.so.maintenance.feature.service.fragment.RescueStatusDetailFragment;
import com.nio.so.maintenance.feature.service.fragment.ScooterStatusDetailFragment;

import java.util.HashMap;
import java.util.List;

public class OrderTypePagerAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by navCode concatenated with the position, for example "10121003" at position 0 gives
     * "101210030", so repeated codes at different positions get separate fragments.
     */
    private HashMap<String, Fragment> fragments;
    private List<ServiceDetail.PageNavBean> navBeans;
    private String soOrderNo;
    private String orderType;

    private String cityName;

    public OrderTypePagerAdapter(FragmentManager fm, String soOrderNo, String orderType, String cityName, List<ServiceDetail.PageNavBean> navBeans) {
        super(fm);
        this.soOrderNo = soOrderNo;
        this.orderType = orderType;
        this.cityName = cityName;
        this.navBeans = navBeans;
        fragments = new HashMap<>();
        // navBeans must be non-null; all fragments are created here, not lazily in getItem.
        for (int i = 0; i < this.navBeans.size(); i++) {
            fragments.put(this.navBeans.get(i).getNavCode() + i, buildFragment(this.navBeans.get(i)));
        }
    }

    private Fragment buildFragment(ServiceDetail.PageNavBean page) {
        // A navStatus of "1" sets containsOrder; any other value, or null, shows the noOrderTip
        // text instead.
        boolean isShowList = "1".equals(page.getNavStatus());

        Bundle args = new Bundle();
        args.putString("city_name", cityName);
        args.putString("soOrderNo", soOrderNo);
        args.putString("orderType", orderType);
        args.putBoolean("containsOrder", isShowList);
        // 无订单时展示的提示文字
        args.putString("noOrderTip", page.getNavText());
        // Each known navCode selects a fragment class, and an unmatched code falls back to the
        // maintenance fragment.
        if ("10121003".equals(page.getNavCode())) {
            return MaintenanceStatusDetailFragment.newInstance(args);
        } else if ("10131006".equals(page.getNavCode())) {
            return ScooterStatusDetailFragment.newInstance(args);
        } else if ("10121001".equals(page.getNavCode())) {
            return RescueStatusDetailFragment.newInstance(args);
        } else if ("10131001".equals(page.getNavCode())) {
            return InsuranceStatusDetailFragment.newInstance(args);
        } else {
            // 如果navCode不在上述key中则默认进入到常规保养
            return MaintenanceStatusDetailFragment.newInstance(args);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The key is recomputed from navBeans, so the list must keep the contents it had at
        // construction for this lookup to find the fragment.
        return fragments.get(navBeans.get(position).getNavCode() + position);
    }

    @Override
    public int getCount() {
        return navBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return navBeans.get(position).getNavName();
    }
}
