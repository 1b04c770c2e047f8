/*
 * A car tab header that holds two title and top-manage pairs, one inside rl_car_image_top and one
 * inside ll_car_image_behind. After initView both containers are hidden. Each updateView call
 * shows one container, picked by the model's isShowCarImage flag, and passes the state only to the
 * pair inside it.
 */
package com.nio.vomorderuisdk.feature.cartab.view.top;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nio.vomorderuisdk.feature.cartab.model.OrderCarTitleModel;
import com.nio.vomorderuisdk.feature.cartab.state.IMyCarState;
import com.nio.vomorderuisdk.feature.cartab.view.top.base.BaseCarTabView;
import com.niohouse.orderuisdk.R;

public class CommonTopManageView extends BaseCarTabView {

    private LinearLayout ll_car_image_behind;
    private RelativeLayout rl_car_image_top;
    private CarTabTitleView view_title_1;
    private CarTabTopManageView view_top_manager_1;
    private CarTabTitleView view_title_2;
    private CarTabTopManageView view_top_manager_2;

    public CommonTopManageView(Context context) {
        super(context);
    }

    public CommonTopManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates widget_common_top_manage into this view and keeps references to both pairs. Both
     * containers stay hidden until updateView receives a non-null title model.
     */
    @Override
    protected void initView() {
        layoutInflater.inflate(R.layout.widget_common_top_manage, this);
        rl_car_image_top = (RelativeLayout) findViewById(R.id.rl_car_image_top);
        ll_car_image_behind = (LinearLayout) findViewById(R.id.ll_car_image_behind);

        view_title_1 = (CarTabTitleView)findViewById(R.id.view_title_1);
        view_top_manager_1 = (CarTabTopManageView)findViewById(R.id.view_top_manager_1);

        view_title_2  = (CarTabTitleView) findViewById(R.id.view_title_2);
        view_top_manager_2 = (CarTabTopManageView) findViewById(R.id.view_top_manager_2);

        rl_car_image_top.setVisibility(GONE);
        ll_car_image_behind.setVisibility(GONE);
    }

    public void updateView(IMyCarState state) {
        if (state == null) return;

        OrderCarTitleModel orderTitleModel = state.getOrderCarTitleModel();
        if (orderTitleModel == null) return;

        // Only the visible pair is refreshed. The hidden pair keeps the content from the last time
        // it was shown.
        if (!orderTitleModel.isShowCarImage()) {//不展示车图
            rl_car_image_top.setVisibility(GONE);
            ll_car_image_behind.setVisibility(VISIBLE);

            view_title_2.updateView(state);
            view_top_manager_2.updateView(state);
        } else {
            rl_car_image_top.setVisibility(VISIBLE);
            ll_car_image_behind.setVisibility(GONE);

            view_title_1.updateView(state);
            view_top_manager_1.updateView(state);
        }
    }
}
