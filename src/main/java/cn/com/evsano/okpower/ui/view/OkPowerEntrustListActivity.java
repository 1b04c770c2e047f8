package cn.com.evsano.okpower.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.EntrustBean;
import cn.com.evsano.okpower.presenter.OkPowerRepo;
import cn.com.evsano.okpower.ui.OkPowerAddEntrustActivity;

import io.reactivex.disposables.CompositeDisposable;

/** The person that an order is entrusted to, with the action that adds (or changes) one. */
public class OkPowerEntrustListActivity extends CommonBaseActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OkPowerEntrustView entrustView;
    private String orderId;

    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, OkPowerEntrustListActivity.class).putExtra(EXTRA_ORDER_ID, orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        entrustView = new OkPowerEntrustView(this);
        content.addView(entrustView);
        Button action = new Button(this);
        action.setId(R.id.okpower_entrust_action);
        action.setText(R.string.ok_power_add_entrust);
        action.setOnClickListener(new OkPowerEntrustListActivity$$Lambda$1(this));
        content.addView(action);
        setContentView(content);
        disposables.add(entrustView.entrustClicks().subscribe(entrust -> onActionClick(entrustView)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EntrustBean entrust = OkPowerRepo.INSTANCE.getEntrust(orderId);
        entrustView.setEntrust(entrust);
    }

    void onActionClick(View view) {
        OkPowerAddEntrustActivity.start(this, orderId);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
