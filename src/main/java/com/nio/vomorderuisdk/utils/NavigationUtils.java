/*
 * Offers driving navigation to a named address through whichever of two known map apps are
 * installed. Each installed app adds a choice with its display name and a route URI that carries
 * the URL-encoded address. The choices are shown in a cancelable bottom dialog; if neither app is
 * installed, a toast says so instead. An empty address does nothing.
 */
package com.nio.vomorderuisdk.utils;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;

import com.nio.vomorderuisdk.feature.dialog.ChooseMapDialog;
import com.nio.vomorderuisdk.feature.dialog.model.ChooseItemModel;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.CommonUtils;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.view.picker.view.DialogBuilder;
import com.niohouse.orderuisdk.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationUtils {
    public static void openMapNavigation(Context mContext, String nameOfAddress) {
        if (!StrUtil.isEmpty(nameOfAddress)) {
            List<ChooseItemModel> locationApps = new ArrayList();
            if (CommonUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                ChooseItemModel item = new ChooseItemModel();
                item.setName(mContext.getString(R.string.app_order_baidu_location));
                // Uri.encode escapes spaces, symbols and non-ASCII characters so the whole address
                // stays one query value.
                item.setUri("baidumap://map/direction?destination=" + Uri.encode(nameOfAddress) + "&mode=driving");
                locationApps.add(item);
            }
            if (CommonUtils.isAppInstalled(mContext, "com.autonavi.minimap")) {
                ChooseItemModel item = new ChooseItemModel();
                item.setName(mContext.getString(R.string.app_order_gaode_location));
                item.setUri("amapuri://route/plan/?dname=" + Uri.encode(nameOfAddress) + "&dev=0&t=0");
                locationApps.add(item);
            }
            // The dialog lists only the apps found, so it holds one or two entries.
            if (locationApps.size() > 0) {
                // The picker opens at the bottom of the screen.
                new ChooseMapDialog(DialogBuilder.newDialog(mContext).setCancelable(true).setGravity(Gravity.BOTTOM), mContext, locationApps).show();
            } else {
                AppToast.show(mContext.getString(R.string.app_order_no_app_for_location));
            }
        }
    }
}
