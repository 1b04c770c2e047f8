/*
 * Shows the result of opening a red packet: a head icon, a nickname, an optional medal, a title,
 * and either the credited integral amount or a no-integral message. A label below links to the
 * credit page. start() launches the screen with RedPacketIntentData and a quick fade. onCreate
 * reads the intent into fields, fills defaults, sets up the navigation bar, looks up the views and
 * then populates them. Clicking the label opens creditLink unless AccountManager says login is
 * needed. onDestroy drops the Glide and view references before the superclass teardown.
 */
package cn.com.evsano.redpacket.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import cn.com.evsano.account.AccountManager;
import cn.com.evsano.base.utils.ResUtils;
import cn.com.evsano.common.base.activity.TransBaseActivity;
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView;
import cn.com.evsano.redpacket.R;
import cn.com.evsano.redpacket.app.common.data.RedPacketIntentData;
import cn.com.evsano.redpacket.app.common.helper.RedPacketPageHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedPacketOpenResultActivity extends TransBaseActivity implements View.OnClickListener {
    /**
     * Glide manager bound to this activity, created in populateViews. Both icon loaders use it, so
     * they must run after it is set.
     */
    private RequestManager requestManager;

    private LinearLayout integralContainer;
    private TextView integralText;
    private TextView noIntegralText;
    private CircleImageView headIcon;
    private ImageView medalIcon;
    private TextView checkIntegralText;
    private TextView nameText;
    private TextView titleText;
    private String headIconUrl;
    private String nickName;
    private String resultTitle;
    private String checkIntegralLabel;
    private String creditLink;
    /**
     * Amount copied from the intent. Zero or a negative value shows the no-integral text instead
     * of a number.
     */
    private int integral;
    private String medalIconUrl;


    /**
     * Returns without doing anything for a null context. A context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK so the launch has a task to go into. The fade animations are passed
     * as the launch options bundle.
     */
    public static void start(Context context, RedPacketIntentData intentData) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RedPacketOpenResultActivity.class);
        intent.putExtra("red_packet_intent", intentData);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.fade_in_quick,
                R.anim.fade_out_quick).toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet_open_result_activity_layout);
        // Order matters here. readIntentData must set checkIntegralLabel before initViews puts it
        // on the label. initViews must find the views before populateViews writes to them.
        readIntentData();
        setupNavigationBar();
        initViews();
        populateViews();
    }

    @Override
    public void onDestroy() {
        releaseViews();
        super.onDestroy();
    }

    private void releaseViews() {
        requestManager = null;
        integralContainer = null;
        integralText = null;
        noIntegralText = null;
        headIcon = null;
        checkIntegralText = null;
        nameText = null;
        titleText = null;
    }

    private void setupNavigationBar() {
        CommonNavigationBarView navigationBar = findViewById(R.id.navigation_bar);
        navigationBar.setTitle(R.string.red_packet_get_toolbar_title);
        navigationBar.setBackIcon(R.drawable.public_back_w);
        navigationBar.rightActionView.setVisibility(View.GONE);
        navigationBar.getTitleView().setTextColor(Color.WHITE);
        navigationBar.setBackListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void initViews() {
        integralContainer = findViewById(R.id.red_packet_get_integral_container);
        headIcon = findViewById(R.id.red_packet_open_result_head_icon);
        medalIcon = findViewById(R.id.red_packet_open_result_medal_icon);
        noIntegralText = findViewById(R.id.red_packet_get_no_integral_text);
        integralText = findViewById(R.id.red_packet_get_integral_text);
        checkIntegralText = findViewById(R.id.red_packet_check_integral_text);
        nameText = findViewById(R.id.red_packet_result_name_text);
        titleText = findViewById(R.id.red_packet_result_title);
        // The activity itself handles the click; see onClick.
        checkIntegralText.setOnClickListener(this);
        checkIntegralText.setText(checkIntegralLabel);
    }

    private void populateViews() {
        requestManager = Glide.with(this);
        showIntegral(integral);
        loadHeadIcon();
        loadMedalIcon();
        // Falls back to the default open text when the intent carries no title.
        titleText.setText(TextUtils.isEmpty(resultTitle) ?
                ResUtils.getString(R.string.red_packet_open_text) : resultTitle);
    }

    private void loadMedalIcon() {
        // Without a URL the medal view is removed from the layout, not left as an empty image.
        if (TextUtils.isEmpty(medalIconUrl)) {
            medalIcon.setVisibility(View.GONE);
        } else {
            medalIcon.setVisibility(View.VISIBLE);
            requestManager.load(medalIconUrl).dontAnimate().into(medalIcon);
        }
    }

    private void loadHeadIcon() {
        // nickName is never empty here, because readIntentData substitutes the default nickname.
        nameText.setText(nickName);
        try {
            // The placeholder shows while the head icon loads. An exception thrown while starting
            // the load is printed and swallowed, so the nickname set above still shows.
            requestManager.load(headIconUrl).placeholder(R.drawable.icon_check_in).dontAnimate().into(headIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void readIntentData() {
        Intent intent = getIntent();
        RedPacketIntentData intentData = RedPacketIntentData.fromIntent(intent);
        integral = intentData.getIntegral();
        headIconUrl = intentData.getHeadIconUrl();
        nickName = intentData.getNickName();
        resultTitle = intentData.getResultTitle();
        medalIconUrl = intentData.getMedalIconUrl();
        checkIntegralLabel = intentData.getCheckIntegralLabel();
        creditLink = intentData.getCreditLink();
        if (TextUtils.isEmpty(checkIntegralLabel)) {
            checkIntegralLabel = ResUtils.getString(R.string.red_packet_check_my_integral);
        }
        if (TextUtils.isEmpty(creditLink)) {
            creditLink = "nio://my/credit";
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = ResUtils.getString(R.string.public_default_nick_name);
        }
    }

    public void showIntegral(int integral_amount) {
        // Shows either the amount container or the no-integral text, never both. For example, 0 or
        // -5 shows only the text, while 120 shows the container reading "120".
        if (integral_amount <= 0) {
            integralContainer.setVisibility(View.GONE);
            noIntegralText.setVisibility(View.VISIBLE);
        } else {
            integralContainer.setVisibility(View.VISIBLE);
            noIntegralText.setVisibility(View.GONE);
            integralText.setText(String.valueOf(integral_amount));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the credit label reacts. When needLogin returns true, the page is not opened. On
        // every path the click is tracked exactly once before returning.
        if (view.getId() == R.id.red_packet_check_integral_text) {
            if (!AccountManager.getInstance().needLogin(this)) {
                RedPacketPageHelper.openPage(this, creditLink);
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
