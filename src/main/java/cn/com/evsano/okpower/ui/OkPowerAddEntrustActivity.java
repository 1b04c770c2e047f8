package cn.com.evsano.okpower.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.okpower.data.model.EntrustBean;
import cn.com.evsano.okpower.presenter.OkPowerRepo;
import cn.com.evsano.okpower.ui.view.OkPowerSubscriptionLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Entrusts the order to another person (who meets the van at the car): the current one is filled in, the new one is
 * sent to the server and kept for the order.
 */
public class OkPowerAddEntrustActivity extends CommonBaseActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private EditText nameInput;
    private EditText phoneInput;
    private OkPowerSubscriptionLayout preferences;
    private String orderId;
    private CommonAlertDialog confirmDialog;
    private EntrustBean pendingEntrust;

    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, OkPowerAddEntrustActivity.class).putExtra(EXTRA_ORDER_ID, orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        nameInput = new EditText(this);
        nameInput.setId(R.id.okpower_entrust_name);
        content.addView(nameInput);
        phoneInput = new EditText(this);
        phoneInput.setId(R.id.okpower_entrust_phone);
        content.addView(phoneInput);
        preferences = new OkPowerSubscriptionLayout(this);
        preferences.addChoice(R.id.okpower_entrust_call_first, "服务前电话联系");
        content.addView(preferences);
        Button submit = new Button(this);
        submit.setId(R.id.okpower_entrust_submit);
        submit.setText(R.string.ok_power_submit);
        submit.setOnClickListener(new OkPowerAddEntrustActivity$$Lambda$0(this));
        content.addView(submit);
        setContentView(content);
        disposables.add(Observable.fromCallable(() -> OkPowerRepo.INSTANCE.getEntrust(orderId))
                .subscribe(this::fill, OkPowerAddEntrustActivity$$Lambda$15.INSTANCE));
    }

    private void fill(EntrustBean entrust) {
        nameInput.setText(entrust.getName());
        phoneInput.setText(entrust.getPhone());
    }

    void onSubmitClicked(View view) {
        String name = nameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(name) || phone.length() != 11) {
            phoneInput.setError(getString(R.string.ok_power_add_entrust));
            return;
        }
        pendingEntrust = new EntrustBean(name, phone);
        disposables.add(OkPowerApi.addEntrust(orderId, name, phone)
                .subscribe(new OkPowerAddEntrustActivity$$Lambda$2(this), OkPowerAddEntrustActivity$$Lambda$13.INSTANCE));
    }

    void handleResult(Object result) {
        OkPowerRepo.INSTANCE.putEntrust(orderId, pendingEntrust);
        confirmDialog = new CommonAlertDialog.Builder(this).setMessage(getString(R.string.ok_power_entrust_added))
                .setPositiveButton(R.string.ok_power_confirm, new OkPowerAddEntrustActivity$1(this)).create();
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    static void onConfirmClicked(OkPowerAddEntrustActivity activity) {
        activity.confirmDialog.dismiss();
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    static void handleSubmitError(Throwable error) {
        Timber.w(error, "one_key_power --> entrust not added");
    }

    static void handleLoadError(Throwable error) {
        Timber.d("one_key_power --> no entrust yet: %s", error.getMessage());
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
