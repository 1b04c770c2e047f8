/*
 * Shows a banner block that can be dismissed. initView inflates the layout and limits the image
 * size. updateData keeps the model, checks a stored flag, loads the image and binds the banner
 * click to a deep link and the close button to hiding the view. Closing stores false under
 * LIMITED_NUMBER_CLOSE_DATE, so canShow then returns false and every later updateData or refresh
 * hides the block until that flag is written again.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.evsano.link.DeepLinkManager;

import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarItemBean;
import com.nio.vomuicore.utils.DeviceUtil;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.utils.NoDoubleClickUtils;
import com.nio.vomuicore.utils.SpUtil;
import com.niohouse.orderuisdk.R;

import java.util.Calendar;

public class ActivityEntranceView extends LoveCarBlockView {
    private RelativeLayout llRootView;
    private ImageView ivBg, imgClose;
    private final String ACTIVITY_CLOSE_DATE = "activity_close_date";
    private final String LIMITED_NUMBER_CLOSE_DATE = "LIMITED_NUMBER_CLOSE_DATE";

    public ActivityEntranceView(Context context) {
        super(context);
    }

    public ActivityEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.otd_order_view_activity_entrance, this);
        llRootView = view.findViewById(R.id.ll_title);
        ivBg = view.findViewById(R.id.iv_bg);
        imgClose = view.findViewById(R.id.img_close);


        // The image is capped to the screen width and to five times that as its height; for
        // example, a 1080 px wide screen allows up to 5400 px.
        int width = DeviceUtil.getScreenWidth();
        ViewGroup.LayoutParams params = ivBg.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ivBg.setLayoutParams(params);
        ivBg.setMaxWidth(width);
        ivBg.setMaxHeight(width * 5);
    }

    private LoveCarItemBean model;

    /** Shows the last model again (after a payment the banner may be due again). */
    public void refresh() {
        updateData(model);
    }

    @Override
    public void updateData(LoveCarItemBean model) {
        // The model is stored even when it is null, so a later refresh also hides the view.
        this.model = model;
        if (model != null) {

            if (!canShow(model)) {
                setVisibility(GONE);
                return;
            }

            setVisibility(VISIBLE);
            GlideUtil.loadRoundImage(context, ivBg, model.getImage(), 2, false);


            llRootView.setOnClickListener(v -> {
                // Repeated fast taps are dropped, so the link opens once per click.
                if (!NoDoubleClickUtils.isFastDoubleClick()) {
                    record(model.getLinkTitle());
                    DeepLinkManager.open(context, model.getLink());
                }
            });
            imgClose.setOnClickListener(v -> {
                setVisibility(View.GONE);
                SpUtil.putBoolean(LIMITED_NUMBER_CLOSE_DATE, false);
            });
        } else {
            setVisibility(GONE);
        }


    }

    /**
     * Reads the stored flag, which defaults to true, so the banner shows until the close button
     * has been pressed once.
     */
    private boolean canShow(LoveCarItemBean model) {
        return SpUtil.getBoolean(LIMITED_NUMBER_CLOSE_DATE, true);
    }

    private void record(String actionTab) {
    }

    /**
     * Returns the start of the next day in the default time zone: it adds one day and zeroes the
     * hour, minute, second and millisecond, so 15:30 on one day gives 00:00:00.000 of the
     * following day.
     */
    private long getNextDayTime() {
        Calendar tomorrowCalendar = Calendar.getInstance();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
        tomorrowCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tomorrowCalendar.set(Calendar.SECOND, 0);
        tomorrowCalendar.set(Calendar.MINUTE, 0);
        tomorrowCalendar.set(Calendar.MILLISECOND, 0);
        return tomorrowCalendar.getTimeInMillis();
    }
}
