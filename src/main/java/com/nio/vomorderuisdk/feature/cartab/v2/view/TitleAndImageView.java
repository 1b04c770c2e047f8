/*
 * Shows the car tab header: the car name, an optional order-status line, and below them either the
 * order's car image or a pickup/delivery location panel. The constructors call initView, which
 * inflates the layout, caches the child views, hides the optional parts and moves the title row
 * below the status bar. updateView must then be called with the car data to fill the texts, choose
 * which panel shows and bind the click handlers. The order-list icon opens the order details page,
 * and the title row opens the vehicle-switch screen when switching is allowed.
 */
package com.nio.vomorderuisdk.feature.cartab.v2.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListManagerClient;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListServices;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nio.vomcore.log.Logger;
import com.nio.vomorderuisdk.feature.cartab.v2.bean.ExtractInfoBean;
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean;
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean.BaseInfoBean;
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean.DeliverInfoBean;
import com.nio.vomorderuisdk.utils.NavigationUtils;
import com.nio.vomuicore.utils.ActivityOpenHelper;
import com.nio.vomuicore.utils.DeviceUtil;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.niohouse.orderuisdk.R;

public class TitleAndImageView extends FrameLayout {
    private ImageView iv_location;
    private ImageView iv_car;
    private ImageView iv_car_list;
    private ImageView iv_change_car_dot;
    private TextView tv_title;
    private TextView tv_order_status;
    private TextView tv_location;
    private LinearLayout ll_location;

    private LinearLayout ll_car_image;
    private LinearLayout ll_tab_location;
    private RelativeLayout rl_title;
    private Context context;
    private LayoutInflater layoutInflater;

    public TitleAndImageView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public TitleAndImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Records the click action under the page "car_page2" through RecordUtil.
     */
    private void record(String action) {
        RecordUtil.getInstance().setPage("car_page2").record(action);
    }


    /**
     * Switches to car-image mode: sets the title colours and the dot icon, shows the image block,
     * hides the location panel and loads the order image with bg_loading as placeholder;
     * baseInfoBean must be non-null, which updateView checks before calling.
     */
    private void showCarImage(BaseInfoBean baseInfoBean) {
        tv_title.setTextColor(Color.parseColor("#363C54"));
        tv_order_status.setTextColor(Color.parseColor("#363C54"));
        iv_change_car_dot.setImageResource(R.mipmap.icon_car_tab_note_black);
        ll_car_image.setVisibility(VISIBLE);
        ll_tab_location.setVisibility(GONE);
        GlideUtil.loadPlaceholderImage(getContext(), iv_car, R.drawable.bg_loading, baseInfoBean.getOrderImage());
    }

    protected void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.widget_tab_title_and_image, this);
        tv_title = findViewById(R.id.tv_title);
        tv_order_status = findViewById(R.id.tv_order_status);
        iv_location = findViewById(R.id.iv_location);
        iv_change_car_dot = findViewById(R.id.iv_change_car_dot);
        iv_car_list = findViewById(R.id.iv_car_list);
        iv_car = findViewById(R.id.iv_car);
        rl_title = findViewById(R.id.rl_title);
        ll_tab_location = findViewById(R.id.ll_tab_location);
        ll_car_image = findViewById(R.id.ll_car_image);
        ll_location = findViewById(R.id.ll_location);
        tv_location = findViewById(R.id.tv_location);
        // All three stay hidden until updateView has data to decide which ones apply.
        ll_tab_location.setVisibility(View.GONE);
        ll_car_image.setVisibility(View.GONE);
        iv_car_list.setVisibility(View.GONE);

        LinearLayout llTitle = findViewById(R.id.ll_title);
        Logger.d("StatusHeight>>>>>>>" + DeviceUtil.getStatusBarHeight());
        Logger.d("StatusHeight dp>>>>>>>" + DeviceUtil.px2dp(DeviceUtil.getStatusBarHeight()));

        // The top margin is only set when a status bar height is reported; the cast needs
        // ll_title's parent in the layout to be a RelativeLayout, or it throws ClassCastException.
        if (DeviceUtil.getStatusBarHeight() > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
            params.topMargin = DeviceUtil.getStatusBarHeight();
            llTitle.setLayoutParams(params);
        }

    }

    /**
     * Returns early, leaving the previous content on screen, when either the bean or its base info
     * is null.
     */
    public void updateView(MyCarInfoBean myCarInfoBean, String carName, boolean canChangeCar) {
        if (null == myCarInfoBean) {
            return;
        }
        BaseInfoBean baseInfoBean = myCarInfoBean.getBaseInfo();
        if (null == baseInfoBean) {
            return;
        }

        tv_title.setText(carName);
        // The status line is hidden when the base info title is null or empty.
        tv_order_status.setVisibility(StrUtil.isNotEmpty(baseInfoBean.getTitle()) ? View.VISIBLE : View.GONE);
        tv_order_status.setText(baseInfoBean.getTitle());
        iv_car_list.setVisibility(View.VISIBLE);
        iv_car_list.setOnClickListener(v -> {//车单详情
            record("carpage_carorder_click");
            ActivityOpenHelper.openUrl(context, "nio://order.car.otd/details?orderNo=" + baseInfoBean.getOrderNo()
                    , Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        });
        // The dot marks that the car can be switched and appears only when canChangeCar is true.
        iv_change_car_dot.setVisibility(canChangeCar ? VISIBLE : GONE);
        if (canChangeCar) {
            rl_title.setOnClickListener(v -> {
                record("carpage_carchange_click");
                Logger.d("open", ">>>open vehicle switch<<<");

                // Each link in the chain (service, client, intent) is null-checked, and
                // resolveActivity guards against ActivityNotFoundException, so any missing piece
                // turns the click into a no-op.
                VehicleListServices service = ARouter.getInstance().navigation(VehicleListServices.class);

                if (null != service) {
                    VehicleListManagerClient client = service.getVehicleListManagerClient();

                    if (null != client) {
                        Intent intent = client.getVehicleListIntent();
                        if (null != intent && null != intent.resolveActivity(context.getPackageManager())) {
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            // Clears a listener bound by an earlier call with canChangeCar true, so the row stops
            // reacting once switching is no longer allowed.
            rl_title.setOnClickListener(null);
        }

        DeliverInfoBean deliverInfoBean = myCarInfoBean.getDeliverInfo();
        if (null == deliverInfoBean) {
            showCarImage(baseInfoBean);
        } else {
            ExtractInfoBean extractInfoBean = deliverInfoBean.getExtractInfo();
            // The car image is shown when there is no inspection info and the extract info is
            // missing or lacks a date or an address. Example: inspection null, date set, address
            // empty gives the image. If inspection info is present, the location panel shows
            // whatever the extract info holds.
            if (null == deliverInfoBean.getInspectionInfo() && (null == extractInfoBean ||
                    StrUtil.isEmpty(extractInfoBean.getDate()) || StrUtil.isEmpty(extractInfoBean.getAddress()))) {
                showCarImage(baseInfoBean);
            } else {
                tv_title.setTextColor(Color.parseColor("#363C54"));
                tv_order_status.setTextColor(Color.parseColor("#363C54"));
                iv_change_car_dot.setImageResource(R.mipmap.icon_car_tab_note_black);
                ll_car_image.setVisibility(View.GONE);
                ll_tab_location.setVisibility(View.VISIBLE);
                // Extract type 1 gets the address icon; every other value gets the delivery icon.
                if (1 == deliverInfoBean.getExtractType()) {
                    iv_location.setImageResource(R.mipmap.bg_location_address);
                } else {
                    iv_location.setImageResource(R.mipmap.bg_location_address_delivery);
                }
                // The navigation row is hidden when there is no navigation address; the listener
                // is still set, but a GONE view takes no clicks.
                ll_location.setVisibility(
                        StrUtil.isNotEmpty(deliverInfoBean.getNavigationAddress()) ? VISIBLE : GONE);
                ll_location.setOnClickListener(v -> {
                    NavigationUtils.openMapNavigation(context, deliverInfoBean.getNavigationAddress());
                });
                // New params are built from the current ones on every call, so the height (286 dp)
                // and top margin (57 dp) are set to fixed pixel values rather than accumulating.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ll_tab_location.getLayoutParams());
                layoutParams.height = DeviceUtil.dp2px(286);
                layoutParams.setMargins(0, DeviceUtil.dp2px(57), 0, 0);
                ll_tab_location.setLayoutParams(layoutParams);
            }
        }

    }


}
