/*
 * Screen that shows the shared-charger protocol page in a web view. onCreate sets the layout,
 * reads an optional expand index from the launch intent, sets up the title bar and web view, loads
 * the page with that index as a query parameter and logs a page view event. The index comes from a
 * data URI query parameter when one is present, and otherwise from the int extra written by start.
 */
package cn.com.evsano.chargingpile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.evsano.chargingpile.hanlder.ChargingPileHelpHandler;
import cn.com.evsano.chargingpile.statistics.TrackEvent;
import cn.com.evsano.chargingpile.ui.charging.ChargingPileHelpWebView;
import cn.com.evsano.common.base.activity.TransBaseActivity;
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView;
import cn.com.evsano.map.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ReportVirtualChargerHelpActivity extends TransBaseActivity {

    /**
     * Serves both as the intent extra key and as the query parameter name, in the launch URI and
     * in the page address.
     */
    private static final String EXTRA_EXPAND = "expand";
    private static final String PROTOCOL_URL_NEW = "https://power.example/private-charger-group-share-protocol";

    private ChargingPileHelpWebView webView;
    /**
     * -1 means no index, and then no parameter is added to the page address.
     */
    private int expandIndex = -1;
    private CommonNavigationBarView navigationBar;

    private void parseExpandFromIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A data URI wins over the extra: with a URI present the extra is never read, and a
        // missing or empty parameter leaves the index at -1.
        if (uri != null) {
            String expand = uri.getQueryParameter(EXTRA_EXPAND);
            if (!TextUtils.isEmpty(expand)) {
                try {
                    expandIndex = Integer.parseInt(expand);
                } catch (NumberFormatException e) {
                    // A non-numeric value such as "abc" falls back to -1 instead of failing the
                    // launch.
                    expandIndex = -1;
                }
            }
        } else {
            expandIndex = intent.getIntExtra(EXTRA_EXPAND, -1);
        }
    }

    // 打开私桩共享协议
    public static void start(Context context, int expand) {
        Intent intent = new Intent(context, ReportVirtualChargerHelpActivity.class);

        // Starting an activity from a context that is not an Activity requires the new-task flag.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra(EXTRA_EXPAND, expand);
        context.startActivity(intent);
    }

    private void loadProtocolPage() {
        Uri.Builder builder = Uri.parse(PROTOCOL_URL_NEW).buildUpon();
        // For example, an expandIndex of 2 adds expand=2 to the fixed protocol address.
        if (expandIndex != -1) {
            builder.appendQueryParameter(EXTRA_EXPAND, String.valueOf(expandIndex));
        }
        // The JavaScript bridge is registered before the page loads, so the page can reach it from
        // the start.
        webView.setJavascriptInterface(new ChargingPileHelpHandler(this));
        SensorsDataAutoTrackHelper.loadUrl(webView, builder.build().toString());
    }

    private void initViews() {
        webView = findViewById(R.id.help_web);
        navigationBar = findViewById(R.id.header);
        navigationBar.setLineVisibility(false);
        navigationBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        navigationBar.setTitle("专属桩共享协议");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up the web view and navigation bar.
        setContentView(R.layout.activity_charging_pile_help);

        // Parsing must come before loadProtocolPage, which reads expandIndex; initViews must also
        // come first, because it assigns webView.
        parseExpandFromIntent();

        initViews();

        loadProtocolPage();

        TrackEvent.trackVirtualChargerHelpPage();
    }
}
