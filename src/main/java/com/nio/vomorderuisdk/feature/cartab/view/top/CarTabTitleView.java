/*
 * A title bar for the car tab, inflated from widget_car_tab_title. The attribute constructor
 * builds it with the location panel, car image panel and list icon hidden, and pushes the title
 * row below the status bar. Each later updateView call reads an OrderCarTitleModel from the state
 * and fills in the title, subtitle and list icon. It also sets the change-car dot and its click
 * handler. Finally it switches to either the location panel or the car image panel, depending on
 * the model's isShowCarImage flag.
 */
package com.nio.vomorderuisdk.feature.cartab.view.top;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nio.vomcore.log.Logger;
import com.nio.vomorderuisdk.feature.cartab.model.OrderCarTitleModel;
import com.nio.vomorderuisdk.feature.cartab.state.IMyCarState;
import com.nio.vomorderuisdk.utils.MyCarHomePageProvider;
import com.nio.vomuicore.statis.StatMap;
import com.nio.vomuicore.statis.StatisticsHelper;
import com.nio.vomuicore.utils.DeviceUtil;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.utils.NoDoubleClickUtils;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.niohouse.orderuisdk.R;

public class CarTabTitleView extends FrameLayout {

    private Context context;
    private ImageView iv_location;
    private TextView tv_location;
    private TextView tv_title;
    private ImageView iv_car_list;
    private TextView tv_order_status;
    private ImageView iv_change_car_dot;
    private ImageView iv_car;
    private RelativeLayout rl_title;
    private LinearLayout ll_tab_location;
    private LinearLayout ll_car_image;
    private LinearLayout ll_location;

    /**
     * Unlike the attribute constructor, this one does not run init, so no layout is inflated and
     * the child view fields stay null.
     */
    public CarTabTitleView(Context context) {
        super(context);
    }

    public CarTabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Looks up every child view once, so updateView can reuse the references later. The three
     * panels start hidden until the first model arrives.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_car_tab_title, this);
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
        ll_tab_location.setVisibility(GONE);
        ll_car_image.setVisibility(GONE);
        iv_car_list.setVisibility(GONE);

        LinearLayout titleLayout = findViewById(R.id.ll_title);
        Logger.d("StatusHeight>>>>>>>" + DeviceUtil.getStatusBarHeight());
        Logger.d("StatusHeight dp>>>>>>>" + DeviceUtil.px2dp(DeviceUtil.getStatusBarHeight()));
        // The top margin is applied only for a positive value, so the margin from the XML is kept
        // when DeviceUtil.getStatusBarHeight() returns zero or less.
        if (DeviceUtil.getStatusBarHeight() > 0) {
            // The cast assumes the parent of ll_title in the layout is a RelativeLayout; with any
            // other parent this line throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DeviceUtil.getStatusBarHeight();
            titleLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Records the action under page "car_page2" and sends a CarControlClick statistics event. The
     * event carries the current vehicle id, order number and car type.
     */
    private void record(String actionName){
        RecordUtil.getInstance().setPage("car_page2").record(actionName);
        StatisticsHelper.onEvent("CarControlClick", new StatMap()
                .add("action_name","切换车辆")
                .add("vehicle_id",StatisticsHelper.getVehicleId())
                .add("order_no", StatisticsHelper.getOrderNo())
                .add("car_type", MyCarHomePageProvider.getInstance().getCarType()));
    }

    /**
     * Returns without changing anything when the state or its title model is null, so the view
     * keeps whatever the previous call showed.
     */
    public void updateView(IMyCarState state) {
        if (state == null) return;

        OrderCarTitleModel orderCarTitleModel = state.getOrderCarTitleModel();
        if (orderCarTitleModel == null) return;

        tv_title.setText(orderCarTitleModel.getTitle());

        tv_order_status.setVisibility(orderCarTitleModel.isDisplayStatus() ? VISIBLE : GONE);
        tv_order_status.setText(orderCarTitleModel.getSubTitle());


        // 车辆列表按钮
        iv_car_list.setVisibility(orderCarTitleModel.isDisplayListIcon() ? VISIBLE : GONE);
        iv_car_list.setImageResource(orderCarTitleModel.getListIconRes());
        // The listener is replaced on every update, so a click always runs the handler of the
        // latest model. Rapid repeat taps that NoDoubleClickUtils flags are dropped.
        iv_car_list.setOnClickListener(view -> { //点击车辆列表时触发
            if (!NoDoubleClickUtils.isFastDoubleClick()) {
                orderCarTitleModel.getIconListClick().onClick(view);
            }
        });

        iv_change_car_dot.setVisibility(orderCarTitleModel.isShowChangeDot() ? VISIBLE : GONE);
        // The title row is clickable only while the change dot shows. Passing null in the else
        // branch removes a handler left over from an earlier model.
        if (orderCarTitleModel.isShowChangeDot()) {
            rl_title.setOnClickListener(view-> orderCarTitleModel.getChangeClick().onClick(view));//点击切换车辆时触发
        } else {
            rl_title.setOnClickListener(null);
        }

        // Both branches set the same text colour and dot icon. They differ only in which panel
        // shows: the location panel when there is no car image, the car image otherwise.
        if (!orderCarTitleModel.isShowCarImage()) {//不需要展示车图
            tv_title.setTextColor(Color.parseColor("#363C54"));
            tv_order_status.setTextColor(Color.parseColor("#363C54"));
            iv_change_car_dot.setImageResource(R.mipmap.icon_car_tab_note_black);
            ll_car_image.setVisibility(GONE);
            ll_tab_location.setVisibility(VISIBLE);
            iv_location.setImageResource(orderCarTitleModel.getLocationBgId());
            // An empty location hides the whole row, though its text and click handler are still
            // set.
            ll_location.setVisibility(StrUtil.isNotEmpty(orderCarTitleModel.getLocation()) ? VISIBLE : GONE);
            tv_location.setText(orderCarTitleModel.getLocation());
            ll_location.setOnClickListener(orderCarTitleModel.getLocationOnClick());
            RelativeLayout.LayoutParams params;
            // The new params copy the current ones, then fix the height at 286 dp and the top
            // margin at 57 dp. Both values are converted to pixels for the device density.
            params = new RelativeLayout.LayoutParams(ll_tab_location.getLayoutParams());
            params.height = DeviceUtil.dp2px(286f);
            params.setMargins(0, DeviceUtil.dp2px(57f), 0, 0);
            ll_tab_location.setLayoutParams(params);
        } else {
            tv_title.setTextColor(Color.parseColor("#363C54"));
            tv_order_status.setTextColor(Color.parseColor("#363C54"));
            iv_change_car_dot.setImageResource(R.mipmap.icon_car_tab_note_black);
            ll_car_image.setVisibility(VISIBLE);
            ll_tab_location.setVisibility(GONE);
            // Shows bg_loading in iv_car while the image at the model's URL loads through Glide.
            GlideUtil.loadPlaceholderImage(getContext(), iv_car, R.drawable.bg_loading, orderCarTitleModel.getUrl());
        }
    }
}
