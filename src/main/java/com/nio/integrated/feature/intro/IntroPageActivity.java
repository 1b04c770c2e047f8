/*
 * Shows a car introduction web page in a WebView, with buttons to order the car, open a guide, go
 * back and share. The intent picks the page: a "url" extra loads that link and hides the order
 * buttons, otherwise a view intent's carSeries query parameter selects the intro link. The steps
 * onCreate runs after super.onCreate need the views found by initView and the values set by
 * initData. The page passes its share text through the JSHandle bridge, and the share button reads
 * it back and opens a share dialog. A chosen channel is tracked and reported to the server, and
 * the report's subscription is kept in shareDisposables until onDestroy.
 */
package com.nio.integrated.feature.intro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nio.common.widget.toast.NToastUtils;
import com.nio.infrastructure.utils.StatusBarUtils;
import com.nio.infrastructure.widget.EmptyLayout;
import com.nio.integrated.R;
import com.nio.vomcore.VomCore;
import com.nio.vomorderuisdk.utils.NetUtil;
import com.nio.vomuicore.Constants;
import com.nio.vomuicore.base.BActivityMvp;
import com.nio.vomuicore.data.repository.v2.CommonRepositoryImp;
import com.nio.vomuicore.utils.ActivityOpenHelper;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.OrderAndConfUtils;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.widget.share.NSOption;
import com.nio.widget.share.NSType;
import com.nio.widget.share.NioShareWidget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class IntroPageActivity extends BActivityMvp {


    public FrameLayout toolbar;
    public ImageView moreButton;
    public ImageView backButton;
    /**
     * Set to true by PromotionWebViewClient each time a page finishes loading; nothing here resets
     * it.
     */
    boolean hasLoaded = false;
    private String url;
    /**
     * Copy of url taken at the end of initData, loaded again by onNetErrorRefresh.
     */
    private String reloadUrl;
    /**
     * These four share fields stay null until the page calls JSHandle.setShareInfo; while any of
     * them is empty, showShareDialog shows an error toast instead of a dialog.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImageUrl;
    private String shareLink;
    private Context context;
    private WebView webView;
    private LinearLayout contentLayout;
    /**
     * Collects the share-report subscriptions so onDestroy can cancel any report still in flight.
     */
    private final CompositeDisposable shareDisposables = new CompositeDisposable();

    /**
     * WebView 缓存目录
     */
    private String cachePath = "/webcache";

    /**
     * User Agent
     */
    private String userAgent;

    /**
     * 车系编号
     */
    private String carSeries;

    private View buttonsLayout;
    private String pendingUrl;
    private String aboutPagePath = "modules/love-car/pages/AboutES6";


    /**
     * Needs webView, backButton and moreButton from initView and carSeries from initData, so it
     * must run after both.
     */
    private void bindListeners() {

        TextView orderBtn = findViewById(R.id.tv_order_now);
        TextView orderGuideBtn = findViewById(R.id.tv_order_guide);

        // carSeries stays null when the screen was not opened by a view intent; TextUtils.isEmpty
        // treats null as empty, so the layout's default label is kept. For "ES6" the value is put
        // into the order_car format string.
        if (!TextUtils.isEmpty(carSeries)) {
            orderBtn.setText(String.format(getString(R.string.order_car), carSeries));
        }

        // Any series other than ES6, including an empty one, gets the teal style.
        if (OrderAndConfUtils.isEs6(carSeries)) {
            orderGuideBtn.setBackgroundResource(R.drawable.bg_btn_stroke_black);
            orderGuideBtn.setTextColor(Color.parseColor("#000000"));
            orderBtn.setBackgroundResource(R.drawable.vom_bg_btn_solid_black);
        } else {
            orderGuideBtn.setBackgroundResource(R.drawable.bg_btn_stroke);
            orderGuideBtn.setTextColor(Color.parseColor("#00BCBC"));
            orderBtn.setBackgroundResource(R.drawable.vom_uicore_bg_btn_solid);
        }

        orderBtn.setOnClickListener(this::onOrderClick);

        // The guide button opens a fixed content link through an implicit intent built from that
        // URI alone.
        findViewById(R.id.tv_order_guide).setOnClickListener(this::onContentClick);

        backButton.setOnClickListener(this::onBackClick);

        moreButton.setOnClickListener(IntroPageActivity.this::onShareClick);

        // Any download the page starts only shows a toast; nothing is saved.
        webView.setDownloadListener(IntroPageActivity::showDownloadNotSupported);
    }


    /**
     * 上报分享渠道数据
     */
    private void submitShare(int channelCode, String weChatTitle, String weChatText, String weChatImg, String shareUrl) {
        // Builds the report body. The title, text, image and link are handed to the callback, not
        // put in the JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            // A logged-out user is reported with an empty account string rather than leaving the
            // key out.
            if (VomCore.getInstance().isLogin()) {
                jsonObject.put("userAccount", VomCore.getInstance().getUserAccount());
            } else {
                jsonObject.put("userAccount", "");
            }
            jsonObject.put("campaignSourceCode", Constants.getCampaignSourceCode());
            jsonObject.put("platform", "app_android");
            jsonObject.put("scene", "page_intro");
            jsonObject.put("channel", Constants.channelName(channelCode));
            jsonObject.put("carType", carSeries);
            jsonObject.put("carModel", OrderAndConfUtils.carModelName(carSeries));
            // QuickCallBack adds the subscription to shareDisposables and shows an error toast if
            // the report fails.
            CommonRepositoryImp.getInstance()
                    .reportShare(jsonObject.toString())
                    .subscribe(new QuickCallBack<Object>(shareDisposables, channelCode, weChatTitle, weChatText, weChatImg, shareUrl) {
                        @Override
                        public void getData(Object response) {

                        }
                    });
        } catch (JSONException e) {
            // A JSON failure shows the same toast as a failed report, and no request is sent.
            NToastUtils.a(this, R.string.share_error_info);
        }
    }


    /**
     * Every tracked event on this screen carries the page name and the car series as "model".
     */
    private void trackEvent(String event) {
        RecordUtil.newBuilder()
                .setPage("carintr_page")
                .putParam("model", carSeries)
                .record(event);
    }


    private static void showDownloadNotSupported(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        AppToast.show("该视频暂不支持下载");
    }

    /**
     * onResume passes true and onPause passes false, so each visible stretch of the page is
     * recorded as a start/end pair.
     */
    private void trackPageDuration(boolean start) {
        RecordUtil.Builder builder = RecordUtil.newBuilder()
                .setPage("carintr_page")
                .putParam("model", carSeries);
        if (start) {
            builder.pageStart("carintr_page");
        } else {
            builder.pageEnd("carintr_page");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Offline, cached copies are used even if stale, so a page loaded before can still be
        // shown.
        if (NetUtil.isConnected(this)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // A fixed text zoom of 100 keeps the page layout from following the system font size; it
        // is set again further down with the same value.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database and app-cache files go under the app's private files directory, in the
        // "/webcache" subfolder.
        String cacheDirPath = getFilesDir().getAbsolutePath() + cachePath;
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setTextZoom(100);

        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void trackShareChannel(String channel) {
        RecordUtil.newBuilder().setPage("carintr_page").putParam("model", this.carSeries).putParam("sharechannel", channel).record("carintrpage_share_channel_click");
    }

    private void initWebView() {
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        PromotionWebViewClient client = new PromotionWebViewClient();
        webView.setWebViewClient(client);
        PromotionWebChromeClient chromeClient = new PromotionWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        // The page's JavaScript reaches the bridge through a global object named "JSHandle", the
        // name the page must use.
        webView.addJavascriptInterface(new JSHandle(), "JSHandle");
        // The user agent is set before the load so that the first request already carries the
        // value chosen in initData.
        webView.getSettings().setUserAgentString(userAgent);
        SensorsDataAutoTrackHelper.loadUrl(webView, url);

    }

    /**
     * Uses whatever share data the page last sent; if the page never called the bridge, the user
     * gets the error toast.
     */
    final void onShareClick(View view) {
        trackEvent("carintrpage_share_click");
        showShareDialog(shareTitle, shareDesc, shareImageUrl, shareLink);
    }

    public void showShareDialog(String title, String desc, String imageUrl, String shareUrl) {
        // All four values are required; one null or empty value is enough to refuse.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc) || TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(shareUrl)) {
            AppToast.show(R.string.share_error_info);
        } else {
            // The dialog offers a single share option, and picking it forwards the share data and
            // the chosen channel name to shareToChannel.
            new NioShareWidget.Builder(this).a(new NSOption(getString(com.niohouse.orderuisdk.R.string.otd_core_share_friend), com.niohouse.orderuisdk.R.drawable.uikit_resource_drawable_nio_friend_icon_def_40, "nio", NSType.SHARE)).a((i, channel, view) -> shareToChannel(title, desc, shareUrl, imageUrl, channel)).c().show();
        }
    }

    /**
     * Tracks the channel click, then reports the share with the channel name turned into its
     * numeric code; the return value is always false.
     */
    final boolean shareToChannel(String title, String desc, String shareUrl, String imageUrl, String channel) {
        trackShareChannel(channel);
        submitShare(Constants.channelCode(channel), title, desc, imageUrl, shareUrl);
        return false;
    }

    /**
     * onBackPressed may only step back in the page's history, so this event is recorded even when
     * the screen stays open.
     */
    final void onBackClick(View view) {
        onBackPressed();
        RecordUtil.record("Configurator_Back_Click");
    }

    final void onContentClick(View view) {
        trackEvent("carintrpage_content_click");

        Intent intent = new Intent();
        intent.setData(Uri.parse("nio://content?id=500677"));
        startActivity(intent);
    }

    final void onOrderClick(View view) {
        trackEvent("carintrpage_order_click");

        // Only an ES6 series opens the ES6 selector; any other value, including null, opens the
        // ES8 one.
        if (OrderAndConfUtils.isEs6(carSeries)) {
            ActivityOpenHelper.open(this, "nio://cars.vom/select?carSeries=ES6");
        } else {
            ActivityOpenHelper.open(this, "nio://cars.vom/select?carSeries=ES8");
        }

    }


    /**
     * 返回当前Mvp绑定的布局文件
     *
     * @return 布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // carSeries is read only from a view intent; for example "...?carSeries=ES6" sets it to
        // "ES6", and a view intent with no data sets it to an empty string.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            carSeries = data == null ? "" : data.getQueryParameter("carSeries");
            if (StrUtil.isNotEmpty(carSeries)) {
                // Any series containing "ES6" (for example "ES6 Sport") picks the ES6 path; every
                // other non-empty value picks ES8.
                if (carSeries.contains("ES6")) {
                    aboutPagePath = "modules/love-car/pages/AboutES6";
                } else {
                    aboutPagePath = "modules/love-car/pages/AboutES8";
                }
            }
        }

        // Each environment gets its own user agent; any environment not listed falls back to the
        // production value.
        switch (VomCore.getInstance().getEnv()) {
            case DEBUG:
                userAgent = "vom_nio_app_android-1";
                break;
            case UAT:
                userAgent = "vom_nio_app_android-2";
                break;
            case PRODUCTION:
                userAgent = "vom_nio_app_android-4";
                break;
            case RC:
                userAgent = "vom_nio_app_android-3";
                break;
            default:
                userAgent = "vom_nio_app_android-4";
                break;
        }

        // An explicit "url" extra takes priority over the series link and hides the order buttons.
        // The share button shows only for a non-empty link without "no_share=true".
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url) && !url.contains("no_share=true")) {
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.GONE);
            }
            buttonsLayout.setVisibility(View.GONE);
        } else {
            // Without the extra, the link comes from the car series, which may be null or empty
            // here.
            url = Constants.getIntroUrl(carSeries);
        }

        reloadUrl = url;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.wv_promotion_content);
        toolbar = (FrameLayout) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        buttonsLayout = findViewById(R.id.buttons);
        contentLayout = ((LinearLayout) findViewById(R.id.ll_content));
        moreButton = ((ImageView) findViewById(R.id.iv_more));
        backButton = ((ImageView) findViewById(R.id.iv_back));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setStatusBar(this, toolbar);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web page history and closes the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape makes the window full screen and portrait restores the status bar; each case
        // clears the opposite flag first so the two never stay set together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The listeners are bound before the WebView is configured and loaded.
        bindListeners();
        configureWebView();
        initWebView();
    }

    @Override
    public void onDestroy() {
        // Cancels pending share reports first, so their callbacks cannot show toasts on a
        // destroyed screen.
        shareDisposables.dispose();
        super.onDestroy();
        if (webView != null) {
            //从父容器中删除
            ViewParent viewParent = webView.getParent();
            // The WebView is taken out of its parent before it is stopped, cleared and destroyed.
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearCache(true);


            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Sets the empty layout's status and loads the link saved by initData again.
     */
    public void onNetErrorRefresh() {
        getEmptyLayout().setStatus(EmptyLayout.Status.NO_NETWORK);
        SensorsDataAutoTrackHelper.loadUrl(webView, reloadUrl);
    }

    @Override
    public void onPause() {
        // The page end is recorded before the WebView pauses, and onResume records the start in
        // the mirror order.
        trackPageDuration(false);
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        trackPageDuration(true);
        super.onResume();
        webView.onResume();
    }

    /** Observes the share report: its subscription is kept with the screen's, the answer goes to getData. */
    abstract class QuickCallBack<T> implements io.reactivex.Observer<T> {
        /**
         * Shared with the screen, so disposing it in onDestroy also cancels this subscription.
         */
        private final CompositeDisposable disposables;
        /** The share that the report is about. */
        final int channelCode;
        final String title;
        final String text;
        final String imageUrl;
        final String shareUrl;

        QuickCallBack(CompositeDisposable disposables, int channelCode, String title, String text, String imageUrl, String shareUrl) {
            this.disposables = disposables;
            this.channelCode = channelCode;
            this.title = title;
            this.text = text;
            this.imageUrl = imageUrl;
            this.shareUrl = shareUrl;
        }

        public abstract void getData(T response);

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // Registering here lets onDestroy cancel the request along with every other share
            // report.
            disposables.add(d);
        }

        @Override
        public void onNext(T response) {
            getData(response);
        }

        @Override
        public void onError(Throwable e) {
            // Any failed report, whatever the cause, shows the generic share error toast.
            NToastUtils.a(IntroPageActivity.this, R.string.share_error_info);
        }

        @Override
        public void onComplete() {
        }
    }

    /** Web links load in the page; app links (nio://...) open the screen that serves them. */
    class PromotionWebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
            // http and https stay inside the WebView; any other scheme is handed to
            // ActivityOpenHelper and the WebView does not load it.
            String scheme = request.getUrl().getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return false;
            }
            ActivityOpenHelper.open(IntroPageActivity.this, request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hasLoaded = true;
        }
    }

    /** The page's dialogs and progress take the platform's defaults. */
    class PromotionWebChromeClient extends android.webkit.WebChromeClient {
    }

    /** The page's bridge ("JSHandle"): the page hands over what its share shows. */
    class JSHandle {
        @android.webkit.JavascriptInterface
        public void setShareInfo(String title, String desc, String imageUrl, String link) {
            // Called from the page's JavaScript on a thread the WebView keeps for the bridge, not
            // the main thread; each call replaces all four values, even with nulls.
            shareTitle = title;
            shareDesc = desc;
            shareImageUrl = imageUrl;
            shareLink = link;
        }
    }
}
