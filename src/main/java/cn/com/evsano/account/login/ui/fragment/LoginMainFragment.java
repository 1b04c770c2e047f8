/*
 * Runs the phone-number login screen inside LoginMainActivity. Each edit re-checks the country
 * code plus the number to enable or disable the login button. A login click checks policy consent,
 * the number and the network, then shows a progress dialog, disables the button and asks
 * LoginMainPresenter for a verification code. The presenter answers through the View callbacks
 * here. They hide the dialog, re-enable the button and then open the code page or another
 * activity, or report the result to the host activity. The WeChat and Weibo buttons start
 * third-party login through the same presenter.
 */
package cn.com.evsano.account.login.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.com.evsano.account.AccountAnalytics;
import cn.com.evsano.account.R;
import cn.com.evsano.account.base.views.NoDoubleClickListener;
import cn.com.evsano.account.login.action.LoginError;
import cn.com.evsano.account.login.common.model.bean.LoginPrivacyPolicyBean;
import cn.com.evsano.account.login.presenter.LoginMainPresenter;
import cn.com.evsano.account.login.presenter.impl.LoginMainPresenterImpl;
import cn.com.evsano.account.login.ui.activity.LoginCountryCodeSelectActivity;
import cn.com.evsano.account.login.ui.activity.LoginMainActivity;
import cn.com.evsano.account.login.ui.activity.LoginThirdAddProfileActivity;
import cn.com.evsano.account.login.ui.activity.LoginUpdateUserInfoActivity;
import cn.com.evsano.account.login.ui.view.LoginPolicyLayout;
import cn.com.evsano.account.login.utils.LoginInputUtils;
import cn.com.evsano.base.utils.ToastUtils;
import cn.com.evsano.common.base.utils.AndroidSysUtil;
import cn.com.evsano.common.base.utils.ResUtil;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.country.code.CountryCodeManager;

import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录Fragment，依赖于登录Activity
 */
public class LoginMainFragment extends AccountLifecycleFragment implements View.OnClickListener ,LoginMainPresenter.View{

    private CountDownTimer countDownTimer = null;
    // 登录的总布局
    private RelativeLayout mainContainer;

    // 微信登录按钮
    private Button wechatLoginButton;
    // 微博登录
    private Button weiboLoginButton;

    private String protocolName;

    private String protocolUrl;

    /**
     * Stays -1 until onPrivacyPolicyLoaded supplies a version. That value goes to
     * agreePrivacyPolicy and to the verify code page.
     */
    private int privacyVersion = -1;

    // 点击登录按钮
    private TextView loginButton;
    // 输入手机的edittext
    private EditText phoneEdit;

    private View bottomLine;

    //国家地区编码
    private TextView countryCodeView;

    /**
     * Set from the trimmed edit text after each change, and the login click reads this field
     * rather than the view.
     */
    private String phoneNumber;

    private int countdown;

    /**
     * Starts at 86 and is replaced through setCountryCode when the area code selector returns a
     * non-empty code.
     */
    private String countryCode = "86";

    private LoginMainPresenter presenter;

    private LoginPolicyLayout policyLayout;

    private ProgressDialog progressDialog;

    private void initViews(View view){
        mainContainer = (RelativeLayout) view.findViewById(R.id.main_container);
        wechatLoginButton = (Button) view.findViewById(R.id.login_main_wechat_login_button);
        weiboLoginButton = (Button) view.findViewById(R.id.login_main_weibo_login_button);
        policyLayout = (LoginPolicyLayout) view.findViewById(R.id.pl_login_statement);

        wechatLoginButton.setOnClickListener(this);
        weiboLoginButton.setOnClickListener(this);
        loginButton = view.findViewById(R.id.login_main_login_button);
        phoneEdit = view.findViewById(R.id.login_main_login_phone_edit);
        bottomLine = view.findViewById(R.id.v_bottom_line);
        countryCodeView = view.findViewById(R.id.tv_country_code);
        countryCodeView.setOnClickListener(this);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged stores phoneNumber, so validity is
                // judged from s directly: country code "86" and trimmed text are joined with no
                // separator before checking.
                if (!TextUtils.isEmpty(s)) {
                    updateLoginButton(countryCode, s.toString().trim());
                } else {
                    updateLoginButton(countryCode, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = s.toString().trim();
            }
        });

        loginButton.setOnClickListener(loginClickListener);

        setCountryCode("86");

        policyLayout.initPolicy();
        // Fires on every toggle, checked or unchecked, and sends the current privacyVersion. The
        // presenter is still null while initViews runs, hence the guard.
        policyLayout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (presenter != null) {
                    presenter.agreePrivacyPolicy(privacyVersion);
                }
            }
        });

        // Gaining focus on the phone field is recorded as a login click labelled with the input
        // phone text.
        phoneEdit.setOnFocusChangeListener((v, hasFocus) ->{
            if (hasFocus) {
                trackLoginClick(ResUtil.getString(v.getContext(), R.string.account_input_phone_text));
            }
        });
    }

    /**
     * 强制关闭键盘
     * @param view
     */
    private void hideKeyboard(View view) {
        // Any exception from the input method service is printed and swallowed, so hiding the
        // keyboard never interrupts the caller.
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCountryCode(String code) {
        // An empty code falls back to 86. The field is assigned before the manager and label
        // updates, so it keeps the new code even if a later step throws.
        try {
            if (TextUtils.isEmpty(code)) {
                code = "86";
            }
            this.countryCode = code;
            CountryCodeManager.getInstance(getContext()).setCountryCode(countryCode);
            String area = String.format(ResUtil.getString(countryCodeView.getContext(), R.string.account_text_area_code), code);
            countryCodeView.setText(area);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and stop at the first failure: no context, policy not accepted (toast
     * plus shake), empty number (silent), invalid number (toast), no network (toast). After the
     * request the button stays disabled until onCodeVerified or onLoginError enables it again.
     * Exceptions are swallowed without logging.
     */
    View.OnClickListener loginClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            try {
                Context context = loginButton.getContext();
                if (context == null) {
                    return;
                }
                if (!checkPolicyAccepted()) {
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }
                if (!LoginInputUtils.isValidPhoneNumber(countryCode + phoneNumber)) {
                    ToastUtil.show(getContext(), R.string.login_main_login_input_mobile_hint);
                    return;
                }

                if (!AndroidSysUtil.isNetworkAvailable(getContext())) {
                    ToastUtil.show(getContext(), R.string.login_main_login_network_hint);
                    return;
                }
                LoginMainFragment.this.showProgress();
                presenter.requestVerifyCode(phoneNumber);
                loginButton.setEnabled(false);

                trackLoginClick(ResUtil.getString(context, R.string.verify_code_content));

            }catch (Exception e) {

            }

        }
    };

    /**
     * Sends a LogInClick analytics event whose button_name is the given label. It is skipped when
     * the fragment has no context, and errors are printed and ignored.
     */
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

    private void updateLoginButton(String countryCode, String phoneNum) {
        if (!LoginInputUtils.isValidPhoneNumber(countryCode + phoneNum)) {
            loginButton.setEnabled(false);
        }else {
            loginButton.setEnabled(true);
        }
    }

    /**
     * Keeps the login button above the soft keyboard. Example: the button top is at 1500 px on
     * screen and its height is 120, so bottomY is 1620; if the visible frame ends at 1400, the
     * container moves up by 220. The button bottom then sits at 1400, which the next layout pass
     * accepts without moving again.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (getActivity() != null && !getActivity().isFinishing()) {
                Rect rect = new Rect();
                if (null == mainContainer){
                    return;
                }
                mainContainer.getWindowVisibleDisplayFrame(rect);
                if (null == loginButton) {
                    return;
                }
                int[] locations = new int[2];
                loginButton.getLocationOnScreen(locations);
                int bottomY = locations[1] + loginButton.getHeight();
                if (bottomY <= rect.bottom) {
                    // 界面不需要平移
                } else {
                    mainContainer.setY(mainContainer.getY() - (bottomY - rect.bottom));
                }
            }
        }
    };

    /**
     * Registered on the button's observer; onDestroyView removes it again.
     */
    private void addLayoutListener() {
        loginButton.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void initPresenter(){
        // The dialog is created only here, so showProgress and hideProgress do nothing before this
        // runs.
        presenter = new LoginMainPresenterImpl(getActivity(),this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(ResUtil.getString(getContext(), R.string.account_please_wait));
    }

    /**
     * 检查隐私协议是否同意
     */
    private boolean checkPolicyAccepted() {
        // When unchecked it shows a toast and plays the shake animation on the policy layout, and
        // every caller then stops.
        if (policyLayout.isChecked()) {
            return true;
        } else {
            ToastUtils.showToast(getContext(), R.string.account_agree_privacy_agreement);
            Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_transla_nio_privacy);
            policyLayout.startAnimation(shakeAnim);
            return false;
        }
    }

    private void openCountryCodeSelector() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() | activity.isDestroyed()) {
            return;
        }
        // Request code 10010 is matched in onActivityResult to read the chosen area_code.
        LoginCountryCodeSelectActivity.startForResult(activity, 10010);
    }

    @Override
    public void onNeedUpdateUserInfo() {
        hideProgress();
        Intent intent = new Intent(getContext(),LoginUpdateUserInfoActivity.class);
        intent.putExtra("fromLoginPage", true);
        startActivity(intent);
        notifyLoginActivity(true);
    }

    @Override
    public void onLoginError(LoginError error) {
        // Re-enables the button for any error so the user can try again.
        hideProgress();
        loginButton.setEnabled(true);
    }

    @Override
    public void onPrivacyPolicyLoaded(LoginPrivacyPolicyBean privacyPolicyBean) {
        if (privacyPolicyBean == null) {
            return;
        }
        this.privacyVersion = privacyPolicyBean.getVersion();
    }

    public void onStepComplete(String step) {
        hideProgress();
    }

    @Override
    public void onThirdAccountNeedProfile(String thirdPartyId, String network) {
        hideProgress();
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Request code 10001; a RESULT_BOUND reply to it is treated as login success in
        // onActivityResult.
        LoginThirdAddProfileActivity.startForResult(activity, thirdPartyId, network, 10001);
    }

    @Override
    public void onCodeVerified(boolean success) {
        // The button is enabled again on both outcomes. Only success moves on, and only under
        // LoginMainActivity, passing the number, protocol name and URL, and privacyVersion stored
        // earlier.
        hideProgress();
        loginButton.setEnabled(true);
        if (success) {
            hideKeyboard(phoneEdit);
            // 跳转到输入验证码界面
            FragmentActivity activity = getActivity();
            if (activity instanceof LoginMainActivity) {
                ((LoginMainActivity) activity).showVerifyCodePage(phoneNumber, protocolName, protocolUrl, privacyVersion);
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        hideProgress();
        notifyLoginActivity(true);
    }

    @Override
    public void onProtocolLoaded(String protocolName, String protocolUrl) {
        this.protocolName = protocolName;
        this.protocolUrl = protocolUrl;
    }

    public void notifyLoginActivity(boolean success) {
        // Forwards the result to LoginMainActivity.onLoginFinished; does nothing when detached,
        // destroyed or hosted by another activity.
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (activity instanceof LoginMainActivity) {
            ((LoginMainActivity)activity).onLoginFinished(success);
        }
    }

    @Override
    public void performLoginClick() {
        // Goes through loginClickListener, so every check of a manual click applies.
        loginButton.performClick();
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public void showProgress(){
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The presenter sees every result before the codes below are checked. 10001 with RESULT_BOUND counts
     * as login success. 10010 with RESULT_OK carries a new area code, which is ignored when empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10001 && resultCode == LoginThirdAddProfileActivity.RESULT_BOUND) {
            // 登录成功
            notifyLoginActivity(true);
        } else if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String countryCode = data.getStringExtra("area_code");
                if (!TextUtils.isEmpty(countryCode)) {
                    setCountryCode(countryCode);
                    // The text watcher only runs on edits, so the button state is worked out again
                    // here for the current text under the new code.
                    updateLoginButton(this.countryCode, phoneEdit.getText().toString().trim());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // trackViewOnClick is reached on every exit path, including the early returns. The
        // third-party buttons need policy consent first; the country code view does not.
        Context context = getContext();

        if(context == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.login_main_wechat_login_button) {
            if (!checkPolicyAccepted()){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showProgress();
            presenter.loginWithWechat();
            trackLoginClick(ResUtil.getString(context, R.string.login_bind_main_wechat_dinder));

        } else if (id == R.id.login_main_weibo_login_button) {
            if (!checkPolicyAccepted()){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showProgress();
            presenter.loginWithWeibo();
            trackLoginClick(ResUtil.getString(context, R.string.login_bind_main_weibo_binder));

        } else if (id == R.id.tv_country_code) {
            openCountryCodeSelector();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_main_fragment_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels any timer, dismisses the dialog and detaches the layout listener from both the
        // button and the decor view observers before the view is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        hideProgress();
        if (loginButton != null) {
            loginButton.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        Activity activity = getActivity();
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initViews sets up the views that initPresenter and addLayoutListener use,
        // and the presenter must exist before any click reaches it.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initPresenter();
        addLayoutListener();
        NioStats.trackEvent(getContext(), "sign_up_flow",
                new StatMap().put("step","begin").put("way","phone"));
    }
}
