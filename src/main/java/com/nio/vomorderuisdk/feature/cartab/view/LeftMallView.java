/*
 * Shows a mall banner: initView inflates view_mall_left, and updateData loads the image with
 * corner radius 5 and binds the title area to log a "CarMktClick" event and then open the model's
 * link through DeepLinkManager.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.evsano.link.DeepLinkManager;

import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarItemBean;
import com.nio.vomorderuisdk.utils.MyCarHomePageProvider;
import com.nio.vomuicore.statis.StatMap;
import com.nio.vomuicore.statis.StatisticsHelper;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.utils.NoDoubleClickUtils;
import com.nio.vomuicore.view.RatioImageView;
import com.niohouse.orderuisdk.R;

public class LeftMallView extends LoveCarBlockView {
    private RatioImageView ivBg;
    private LinearLayout llTittle;

    public LeftMallView(Context context) {
        super(context);
    }

    public LeftMallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.view_mall_left, this);
        ivBg = view.findViewById(R.id.iv_bg);
        llTittle = view.findViewById(R.id.ll_title);
    }

    @Override
    public void updateData(LoveCarItemBean model) {
        // A null model changes nothing, so the image and listener from an earlier call stay in
        // place.
        if (model != null) {
            GlideUtil.loadCornerImage(context, ivBg, model.getImage(), 5);
            llTittle.setOnClickListener(v -> {
                // Fast repeated taps are dropped, and the event is logged before the link opens.
                if (!NoDoubleClickUtils.isFastDoubleClick()) {
                    record(model.getLink(), model.getLinkTitle());
                    DeepLinkManager.open(context, model.getLink());
                }
            });
        }
    }

    /**
     * Sends the link title, current car type, the page name from resources and the link itself as
     * event parameters.
     */
    private void record(String link, String linkTitle) {
        StatMap params = new StatMap()
                .add("title",  linkTitle)
                .add("car_type",  MyCarHomePageProvider.getInstance().getCarType())
                .add("page",  context.getString(R.string.otd_order_app_order_my_car))
                .add("link", link);
        StatisticsHelper.onEvent("CarMktClick", params);
    }
}
