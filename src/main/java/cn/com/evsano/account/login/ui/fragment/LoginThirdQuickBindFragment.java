/*
 * Binds a WeChat or Weibo account to a phone number found through quick bind, inside
 * LoginThirdAddProfileActivity. initPresenter shows progress and hands the fragment arguments to
 * the presenter, which answers with onBindDataLoaded. If no number came with that data, the number
 * is fetched and parsed in onQuickBindInfoResult. A login click asks for a quick bind token.
 * onQuickBindTokenResult parses it and calls quickBind with the stored third-party id, profile and
 * policy version. That call ends in onLoginSuccess, onNeedRegister or onLoginFailed.
 */
package cn.com.evsano.account.login.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.com.evsano.account.AccountAnalytics;
import cn.com.evsano.account.R;
import cn.com.evsano.account.base.utils.GsonCore;
import cn.com.evsano.account.login.common.model.bean.LoginPrivacyPolicyBean;
import cn.com.evsano.account.login.common.model.bean.LoginQuickBindBean;
import cn.com.evsano.account.login.common.model.bean.QuickBindTokenBean;
import cn.com.evsano.account.login.common.model.bean.UserProfileBean;
import cn.com.evsano.account.login.presenter.ThirdLoginRegisterQuickBindPresenter;
import cn.com.evsano.account.login.presenter.impl.ThirdLoginRegisterQuickBindPresenterImpl;
import cn.com.evsano.account.login.ui.activity.LoginThirdAddProfileActivity;
import cn.com.evsano.account.login.ui.activity.NioUserRegisterActivity;
import cn.com.evsano.account.login.ui.view.LoginPolicyLayout;
import cn.com.evsano.base.utils.ToastUtils;
import cn.com.evsano.common.base.utils.ResUtil;
import cn.com.evsano.country.code.CountryCodeManager;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginThirdQuickBindFragment extends AccountLifecycleFragment implements ThirdLoginRegisterQuickBindPresenter.View{
    private TextView bindTipView;
    private TextView phoneNumberView;
    private TextView otherLoginButton;
    private TextView loginButton;

    private ProgressDialog progressDialog;
    private ThirdLoginRegisterQuickBindPresenterImpl presenter;

    private String thirdPartyId;
    private UserProfileBean userProfile;

    private String countryCode = "86";

    /**
     * Starts at 50 and is replaced by the value from onBindDataLoaded.
     */
    private int loginType = 50;
    /**
     * Starts at 1 and is replaced by onPrivacyPolicyLoaded. It is passed to agreePrivacyPolicy,
     * quickBind and the register screen.
     */
    private int policyVersion = 1;
    /**
     * Holds the token from the last successful token result.
     */
    private String quickBindToken;
    private LoginPolicyLayout policyLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_third_login_register_quick_bind, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initPresenter();
    }

    private void initViews(View view) {
        loginButton = view.findViewById(R.id.login_main_login_button);
        bindTipView = view.findViewById(R.id.tv_login_third_desc);
        loginButton = view.findViewById(R.id.login_main_login_button);
        phoneNumberView = view.findViewById(R.id.login_main_login_phone_edit);
        otherLoginButton = view.findViewById(R.id.other_login);

        // throttleFirst lets through only the first click in each one-second window, then the host
        // switches to its other login.
        RxView.clicks(otherLoginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            closeAddProfile();
        });

        loginButton.setOnClickListener(loginClickListener);
        policyLayout = view.findViewById(R.id.pl_login_policy);
        setCountryCode("86");
        // Unlike a plain toggle handler, only a change to checked sends consent to the presenter.
        policyLayout.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                if (presenter != null) {
                    presenter.agreePrivacyPolicy(policyVersion);
                }
            }

        });
    }

    /**
     * The button stays disabled until showQuickBindInfo, onLoginFailed, onRequestFailed,
     * onNeedRegister or a token parse error enables it again.
     */
    View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 获取token
            if (presenter != null) {
                presenter.requestQuickBindToken();
                // 拿到token后，跳转到绑定页面
                loginButton.setEnabled(false);
            }
        }
    };

    private void showQuickBindInfo(LoginQuickBindBean bean) {
        hideProgress();
        loginButton.setEnabled(true);
        String phoneNumber = bean.getNumber();
        String protocolName = bean.getProtocolName();
        String protocolUrl = bean.getProtocolUrl();
        // The shown prefix is fixed as +86, whatever the countryCode field holds.
        phoneNumberView.setText("+86 " + phoneNumber);
        policyLayout.setVisibility(View.VISIBLE);
        policyLayout.setProtocol(protocolName, protocolUrl);
    }


    /**
     * Sends LogInResult with a login type and success flag. Failure fields are added only when
     * non-empty, so the success call with "" sends neither.
     */
    private void trackLoginResult(boolean isSuccess, String errorCode, String message) {

        try {

            Context context = getContext();
            if (context == null) {
                return;
            }

            Map<String, Object> params = new HashMap<>();

            params.put("login_type", ResUtil.getString(context, R.string.login_content));
            params.put("is_success", isSuccess);
            if (!TextUtils.isEmpty(errorCode)) {
                params.put("failure_message", errorCode);
            }
            if (!TextUtils.isEmpty(message)) {
                params.put("failure_reason", message);
            }

            AccountAnalytics.trackEvent(context, "LogInResult", params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the code as given, with no empty fallback; onActivityResult filters empty codes
     * before calling this.
     */
    private void setCountryCode(String code) {
        this.countryCode = code;
        CountryCodeManager.getInstance(getContext()).setCountryCode(countryCode);
    }


    private void trackPhoneNumberResult(boolean success) {
        if (getContext() == null) {
            return;
        }
        // get_phone_number is sent as the string "true" or "false", and way comes from
        // getNetworkName.
        NioStats.trackEvent(getContext(), "sign_up_flow",
                new StatMap().put("step", "begin").put("way", getNetworkName()).put("get_phone_number", success + ""));

    }

    private void trackLoginClick(String buttonName) {
        try {
            Context context = getContext();
            if (context == null) {
                return;
            }

            Map<String, String> params = new HashMap<>();
            params.put("button_name", buttonName);
            AccountAnalytics.trackEvent(context, "LogInClick", params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeAddProfile() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        ((LoginThirdAddProfileActivity) activity).switchToOtherLogin();
    }

    private void initPresenter() {
        presenter = new ThirdLoginRegisterQuickBindPresenterImpl(this);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.account_please_wait));

        showProgress();
        presenter.loadArguments(getArguments());
    }

    /**
     * Any network other than weibo, including a profile not yet loaded, is reported as wechat.
     */
    private String getNetworkName() {
        String networkName = "wechat";

        if (userProfile != null && "weibo".equalsIgnoreCase(userProfile.getNetwork())) {
            networkName = "weibo";
        }
        return networkName;
    }

    @Override
    public void onLoginSuccess() {
        hideProgress();

        notifyAddProfileActivity(true);

        trackLoginResult(true, "", "");

    }

    @Override
    public void onQuickBindInfoResult(int code, String msg) {

        Context context = getContext();
        if (context == null) {
            return;
        }
        hideProgress();

        // Only code 1022 with a body counts. The JSON becomes a LoginQuickBindBean, and a missing
        // bean or number, a parse exception or any other code all toast and record failure.
        if (code == 1022 && !TextUtils.isEmpty(msg)) {
            try {
                LoginQuickBindBean bean = (LoginQuickBindBean) GsonCore.fromJson(msg, new TypeToken<LoginQuickBindBean>() {
                }.getType());
                if (bean == null || TextUtils.isEmpty(bean.getNumber())) {
                    ToastUtils.showToast(context, R.string.account_quick_bind_failed_tips);

                    // 获取手机号失败
                    trackPhoneNumberResult(false);
                    return;
                }

                showQuickBindInfo(bean);
                // 获取手机号成功
                trackPhoneNumberResult(true);
            } catch (Exception e) {
                ToastUtils.showToast(context, R.string.account_quick_bind_failed_tips);
                // 获取手机号失败
                trackPhoneNumberResult(false);
            }

        } else {
            ToastUtils.showToast(context, R.string.account_quick_bind_failed_tips);
            // 获取手机号失败
            trackPhoneNumberResult(false);
        }
    }

    @Override
    public void onPrivacyPolicyLoaded(LoginPrivacyPolicyBean privacyPolicyBean) {

        if (privacyPolicyBean == null) {
            return;
        }
        this.policyVersion = privacyPolicyBean.getVersion();
    }

    @Override
    public void onStepComplete(String msg) {
        hideProgress();
    }

    @Override
    public void onBindDataLoaded(String thirdPartyId, UserProfileBean userProfile, LoginQuickBindBean quickBindBean, int loginType) {
        hideProgress();
        this.thirdPartyId = thirdPartyId;
        this.userProfile = userProfile;
        this.loginType = loginType;

        if (userProfile != null) {
            if ("weibo".equalsIgnoreCase(userProfile.getNetwork())) {
                bindTipView.setText(R.string.bind_and_login_user_weibo);
            } else {
                bindTipView.setText(R.string.bind_and_login_user_weixin);
            }
        }

        // Without a number the info is fetched, and onQuickBindInfoResult shows it later;
        // otherwise it is shown at once.
        if (quickBindBean == null || TextUtils.isEmpty(quickBindBean.getNumber())) {
            showProgress();
            presenter.requestQuickBindInfo();
        } else {
            showQuickBindInfo(quickBindBean);
        }
    }

    @Override
    public void onLoginFailed(String errorCode, String message) {
        // 登录失败
        loginButton.setEnabled(true);
        trackLoginResult(false, errorCode, message);
    }

    @Override
    public void onNeedRegister(String token, boolean isExist) {
        hideProgress();
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        loginButton.setEnabled(true);
        // Request code 10012; the register screen gets the token, stored policy version, profile
        // and third-party id with the source "quick_phone".
        NioUserRegisterActivity.startForResult(activity, token, policyVersion, isExist, "quick_phone", userProfile, thirdPartyId,
                10012);
    }

    public void notifyAddProfileActivity(boolean success) {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (activity instanceof LoginThirdAddProfileActivity) {
            ((LoginThirdAddProfileActivity)activity).onBindFinished(success);
        }
    }

    @Override
    public void onRequestFailed() {
        hideProgress();
        loginButton.setEnabled(true);
    }

    @Override
    public void onQuickBindTokenResult(int code, String msg) {
        hideProgress();

        // Code 1000 with a body carries the token JSON. Any other code closes this page in favour
        // of the other login.
        if (code == 1000 && !TextUtils.isEmpty(msg)) {
            try {
                QuickBindTokenBean tokenBean = (QuickBindTokenBean) GsonCore.fromJson(msg, new TypeToken<QuickBindTokenBean>() {}.getType());
                if (tokenBean == null || TextUtils.isEmpty(tokenBean.getToken())) {
                    return;
                }
                quickBindToken = tokenBean.getToken();

                presenter.quickBind(quickBindToken, thirdPartyId, userProfile, policyVersion);
            } catch (Exception e) {
                loginButton.setEnabled(true);
                return;
            }

        } else {
            closeAddProfile();
        }
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void performLoginClick() {
        loginButton.performClick();
    }

    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog before the view is destroyed.
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent is ignored, and only the 10010 area code reply with RESULT_OK is handled.
        if (data == null) {
            return;
        }

        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {

            String countryCode = data.getStringExtra("area_code");
            if (!TextUtils.isEmpty(countryCode)) {
                setCountryCode(countryCode);
            }
        }
    }
}
