package cn.com.evsano.okpower.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.common.base.views.loadingview.LoadingView;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.okpower.presenter.OKPowerCancelReasonPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

/** Why the user cancels the order: the server's reasons, one to choose, then the order is cancelled. */
public class OKPowerCancelReasonActivity extends CommonBaseActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final OKPowerCancelReasonPresenter presenter = new OKPowerCancelReasonPresenter();
    private LoadingView loadingView;
    private RadioGroup reasons;
    private Button submit;
    private String orderId;

    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, OKPowerCancelReasonActivity.class).putExtra(EXTRA_ORDER_ID, orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        loadingView = new LoadingView(this);
        loadingView.setRefreshListener(new OKPowerCancelReasonActivity$$Lambda$0(this));
        content.addView(loadingView);
        reasons = new RadioGroup(this);
        reasons.setOnCheckedChangeListener((group, checkedId) -> submit.setEnabled(checkedId != -1));
        content.addView(reasons);
        submit = new Button(this);
        submit.setId(R.id.okpower_cancel_submit);
        submit.setText(R.string.ok_power_cancel_order);
        submit.setEnabled(false);
        submit.setOnClickListener(v -> {
            RadioButton checked = findViewById(reasons.getCheckedRadioButtonId());
            presenter.cancelOrder(orderId, checked.getText().toString(), this::onOrderCancelled);
        });
        content.addView(submit);
        setContentView(content);
        loadData();
    }

    void loadData() {
        loadingView.setStatue(LoadingView.STATUS_LOADING);
        disposables.add(OkPowerApi.getCancelReasons(orderId)
                .doOnError(error -> loadingView.setStatue(LoadingView.STATUS_FAILED))
                .subscribe(this::showReasons, OKPowerCancelReasonActivity$$Lambda$2.INSTANCE));
    }

    private void showReasons(List<String> list) {
        loadingView.setStatue(LoadingView.STATUS_LOADED);
        reasons.removeAllViews();
        for (String reason : list) {
            RadioButton button = new RadioButton(this);
            button.setText(reason);
            reasons.addView(button);
        }
    }

    static void handleError(Throwable error) {
        Timber.w(error, "one_key_power --> cancel reasons failed");
    }

    private void onOrderCancelled() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        presenter.release();
        super.onDestroy();
    }
}
