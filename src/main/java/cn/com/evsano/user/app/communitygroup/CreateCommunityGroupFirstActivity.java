/*
 * Shows the first step of creating a community group: a page that loads a rule page and a
 * manager-rule title, reveals them once both have arrived, and lets the user continue only after
 * ticking the consent box. onCreate sets up the views, starts loadData, then binds the click
 * streams. A separate base check closes the screen with the server message whenever its code is
 * not "0". The rule bean loaded here is passed to the second step with request code 223, and a
 * RESULT_OK back from that step closes this screen as well. Every network subscription goes into
 * one CompositeDisposable, which onDestroy disposes together with the WebView.
 */
package cn.com.evsano.user.app.communitygroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.evsano.account.login.common.model.bean.KeyValueConfigRequestBean;
import cn.com.evsano.app.web.FullScreenVideoWebView;
import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.common.base.activity.TransBaseActivity;
import cn.com.evsano.common.base.utils.ResUtil;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.common.base.views.loadingview.LoadingView;
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.im.R;
import cn.com.evsano.user.app.common.bean.CommunityGroupManagerRule;
import cn.com.evsano.user.app.common.bean.CreateCommunityGroupRuleBean;
import cn.com.evsano.user.app.common.retrofit.api.CreateCommunityGroupCall;
import cn.com.evsano.user.app.utils.DataHolder;

import com.jakewharton.rxbinding2.view.RxView;
import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreateCommunityGroupFirstActivity extends TransBaseActivity {
  public static void start(Context context) {
    Intent intent = new Intent(context, CreateCommunityGroupFirstActivity.class);
    if (!(context instanceof Activity)) {
      // 非Activity类型的Context启动Activity需要添加NEW_TASK标志
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Created lazily by whichever request subscribes first, and set back to null in onDestroy.
   */
  private CompositeDisposable disposables;
  private CommonNavigationBarView navigationBar;
  private LinearLayout containerLayout;
  private FullScreenVideoWebView webView;
  private TextView checkView;
  private TextView ruleView;
  private TextView nextView;
  private LoadingView loadingView;

  /**
   * Stays null until the zipped load succeeds; onNextClick passes it unchanged to the second step.
   */
  private CreateCommunityGroupRuleBean ruleBean;
  /**
   * Comes from the manager rule and is reused in the consent toast and on the rule detail page; it
   * stays null until that rule arrives.
   */
  private String title;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_community_first_layout);
    // initViews must run before loadData, because the request callbacks use containerLayout and
    // loadingView.
    initViews();
    loadData();
    bindClicks();
    NioStats.trackPage(this, "clubpage_createfirst_page");
  }

  private void initViews() {
    navigationBar = (CommonNavigationBarView) findViewById(R.id.navigation_bar);
    navigationBar.setLineVisibility(false);
    navigationBar.setBackListener(this::onBackClick);
    containerLayout = (LinearLayout) findViewById(R.id.ll_context_container);

    webView = (FullScreenVideoWebView) findViewById(R.id.wb_create_community_group_rule);
    webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景透明

    // 条款确认框
    checkView = (TextView) findViewById(R.id.tv_check);

    // 条款规则
    ruleView = (TextView) findViewById(R.id.tv_rule);
    // 下一步按钮
    nextView = (TextView) findViewById(R.id.tv_next_btn);
    loadingView = (LoadingView) findViewById(R.id.lv_view);

    // The consent box starts unticked and the content stays hidden behind the loading view until
    // both rule requests have answered; the refresh listener retries through reload.
    checkView.setSelected(false);
    containerLayout.setVisibility(View.GONE);
    loadingView.setVisibility(View.VISIBLE);
    loadingView.setRefreshListener(this::reload);
    // Posted so that hideBackground runs on the UI thread after the current setup has finished.
    webView.post(this::hideBackground);
  }

  private void bindClicks() {
    // 确认社区规则的点击事件
    RxView.clicks(checkView).
        subscribe(this::toggleCheck, CreateCommunityGroupFirstActivity::logBindError);

    // 点击下一步的事件
    RxView.clicks(nextView).throttleFirst(1, TimeUnit.SECONDS).
        subscribe(this::onNextClick, CreateCommunityGroupFirstActivity::logNextClickError);
  }

  private void loadData() {
    // The onError and onComplete callbacks of this check are empty, so a failed request changes
    // nothing; only a non-null model whose code is not "0" closes the screen.
    fetchBaseModel().subscribe(new Observer<BaseModel>() {
      @Override
      public void onSubscribe(Disposable d) {
        if (disposables == null) {
          disposables = new CompositeDisposable();
        }
        disposables.add(d);
      }

      @Override
      public void onNext(BaseModel baseModel) {
        if (baseModel == null || "0".equals(baseModel.getCode())) {
          return;
        }
        containerLayout.setVisibility(View.GONE);
        ToastUtil.show(CreateCommunityGroupFirstActivity.this, baseModel.getMsg());
        finish();
      }

      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onComplete() {
      }
    });
    // zip pairs the first result of each request and emits only after both have produced one; if
    // either request fails, onError runs and the content stays hidden.
    Observable.zip(fetchRuleBean(), fetchManagerRule(), this::combineResult)
        .compose(Rx2Helper.transformer())
        .subscribe(new Observer<TempClass>() {
          @Override
          public void onSubscribe(Disposable d) {
            if (disposables == null) {
              disposables = new CompositeDisposable();
            }
            disposables.add(d);

            loadingView.showLoading();
          }

          @Override
          public void onNext(TempClass data) {
            loadingView.hideLoading();
            containerLayout.setVisibility(View.VISIBLE);
            applyResult(data);
          }

          @Override
          public void onError(Throwable e) {
            loadingView.hideLoading();
            containerLayout.setVisibility(View.GONE);
            ToastUtil.show(CreateCommunityGroupFirstActivity.this, e.getLocalizedMessage());
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * webview背景透明
   */
  void hideBackground() {
    Drawable background = webView.getBackground();
    if (background != null) {
      background.setAlpha(0);
    }
  }

  /**
   * 获取基础数据
   */
  private Observable<BaseModel> fetchBaseModel() {
    return CreateCommunityGroupCall.requestBaseModel();
  }

  /**
   * 获取社区规则内容
   */
  private Observable<CreateCommunityGroupRuleBean> fetchRuleBean() {
    return CreateCommunityGroupCall.requestCommunityRule();
  }

  /**
   * 获取社区管理规则
   */
  private Observable<CommunityGroupManagerRule> fetchManagerRule() {
    // Builds a single config request for the community-rule category that asks for the "title" and
    // "content" keys.
    List<KeyValueConfigRequestBean> params = new ArrayList<>();
    KeyValueConfigRequestBean param = new KeyValueConfigRequestBean();
    param.category = "key_value_config_community_rule";
    List<String> keys = new ArrayList<>();
    keys.add("title");
    keys.add("content");
    param.keys = keys;
    params.add(param);
    return CreateCommunityGroupCall.requestManagerRule(params);
  }

  // 合并两个请求的结果
  TempClass combineResult(CreateCommunityGroupRuleBean communityRule, CommunityGroupManagerRule managerRule) throws Exception {
    TempClass result = new TempClass();
    result.communityRule = communityRule;
    result.managerRule = managerRule;
    return result;
  }

  // 应用返回的数据
  private void applyResult(TempClass result) {
    ruleBean = result.communityRule;
    loadRuleHtml(ruleBean);

    showRuleText(result.managerRule);
  }

  private void loadRuleHtml(CreateCommunityGroupRuleBean rule) {
    if (rule == null) {
      return;
    }
    // 缓存规则数据
    DataHolder.getInstance().put("create_community_group_rule", rule);
    String display = rule.getDisplay();
    if (TextUtils.isEmpty(display)) {
      return;
    }
    // The HTML string is loaded with a null base URL and a null history URL.
    SensorsDataAutoTrackHelper.loadDataWithBaseURL(webView, null, display, "text/html", "utf-8", null);
  }

  private void showRuleText(CommunityGroupManagerRule rule) {
    if (rule == null) {
      return;
    }
    title = rule.getTitle();
    String text = ResUtil.getString(this, R.string.community_create_rule_display_text);
    // The manager-rule title is filled into the resource string with String.format.
    ruleView.setText(String.format(text, title));
    // Rule clicks are bound only once the manager rule has arrived, so taps before that do
    // nothing.
    RxView.clicks(ruleView).throttleFirst(1, TimeUnit.SECONDS).
        subscribe(e -> onRuleClick(rule, e), CreateCommunityGroupFirstActivity::logRuleClickError);
  }

  /**
   * Without consent it only shows a toast naming the rule title; with consent it opens step two
   * for a result and then records the stats events.
   */
  void onNextClick(Object o) throws Exception {
    if (!checkView.isSelected()) {
      ToastUtil.show(this, String.format("请确认同意%s", title));
      return;
    }
    CreateCommunityGroupSecondActivity.startForResult(this, ruleBean, 223);
    reportBuildCommunity();
    NioStats.trackEvent(this, "clubpage_createfirst_next_click");
  }

  private void reportBuildCommunity() {
    // Stats errors, including a missing string resource, are only printed here, so they cannot
    // interrupt the navigation that has already started.
    try {
      StatMap statMap = new StatMap();
      statMap.add("step_name", getResources().getString(R.string.chat_create_community_group_agree_agreement));
      NioStats.trackEventWithParams(this, "BuildCommunity", statMap);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void reload() {
    // Runs the whole load again, including the base check, which can still close the screen.
    loadData();
  }

  void toggleCheck(Object o) throws Exception {
    // The selected state of the view is the only record of consent, and onNextClick reads it.
    checkView.setSelected(!checkView.isSelected());
  }

  void onRuleClick(CommunityGroupManagerRule rule, Object o) throws Exception {
    CommunityGroupManagerRuleActivity.start(this, title, rule.getContent());
  }

  static void logBindError(Throwable throwable) throws Exception {
    // Stream errors are only printed; the screen shows the user nothing.
    throwable.printStackTrace();
  }

  static void logNextClickError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }

  static void logRuleClickError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }

  void onBackClick(View view) {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 223 is the request code used in onNextClick, so this screen finishes only when step two
    // finishes successfully.
    if (requestCode == 223 && resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    // Disposing cancels any pending requests so their callbacks cannot touch views after
    // destruction; setting the field to null lets a later subscribe create a fresh container.
    if (disposables != null) {
      disposables.dispose();
      disposables = null;
    }
    if (webView != null) {
      webView.destroy();
    }
    super.onDestroy();
  }

  /**
   * This inner class is not static, so every instance holds a reference to the activity.
   */
  public class TempClass {
    public CreateCommunityGroupRuleBean communityRule;
    public CommunityGroupManagerRule managerRule;
  }
}
