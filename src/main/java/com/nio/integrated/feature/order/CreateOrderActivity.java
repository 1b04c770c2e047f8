package com.nio.integrated.feature.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nio.integrated.R;
import com.nio.integrated.feature.payment.CarOrderSucceedFragment;
import com.nio.integrated.feature.payment.PayFailedFragment;
import com.nio.paymentsdk.NioPaySdk;
import com.nio.paymentsdk.base.BaseError;
import com.nio.paymentsdk.net.INetCallBack;
import com.nio.vomordersdk.model.LatLngParseResult;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomuicore.view.loading.LoadingDialog;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;
import com.swwx.paymax.PaymaxConstants;
import com.swwx.paymax.PaymaxSDK;

/**
 * Ordering the chosen car (extra carType, from the version page's last step): the delivery address is placed, the
 * order created and its charge paid; a paid order shows the succeed page, any other answer the pay-failed page.
 */
public class CreateOrderActivity extends AppCompatActivity implements ICreateOrderManager.IVCreateOrder,
        INetCallBack<String>, PaymaxCallback {
    private CreateOrderPresenter presenter;
    private LoadingDialog loadingDialog;
    private String carType;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_order);
        carType = getIntent().getStringExtra("carType");
        presenter = new CreateOrderPresenter(this);
        EditText address = findViewById(R.id.et_address);
        findViewById(R.id.btn_create).setOnClickListener(view -> presenter.parseAddress(address.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLatLngParsed(LatLngParseResult result) {
        presenter.createOrder(carType, result);
    }

    @Override
    public void onAddressParseFailed() {
        Toast.makeText(this, R.string.create_order_address_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOrderCreated(String orderNo) {
        this.orderNo = orderNo;
        NioPaySdk.getInstance().requestCharge(this, orderNo, null, "wechat_app", this);
    }

    @Override
    public void onCreateFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String charge) {
        PaymaxSDK.pay(this, charge, this);
    }

    @Override
    public void onError(BaseError error) {
        show(PayFailedFragment.newInstance(orderNo, error.getErrorMessage()));
    }

    @Override
    public void onPayFinished(PayResult payResult) {
        if (payResult.getResultStatus() == PaymaxConstants.ResultStatus.PAYSUCCESS) {
            OrderDetailsInfo info = new OrderDetailsInfo();
            info.setOrderNo(orderNo);
            info.setCarType(carType);
            show(CarOrderSucceedFragment.newInstance(info));
        } else {
            show(PayFailedFragment.newInstance(orderNo, payResult.getResultMessage()));
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_result, fragment).commitAllowingStateLoss();
    }
}
