/*
 * Lists an order's contracts in a vertical RecyclerView and lets the user open one. The order
 * number arrives as an intent extra through instance, initData passes it to the presenter, and the
 * presenter answers through setData. A tap on a row goes back to the presenter's previewContract.
 * The isLoading flag blocks further taps until setLoading clears it.
 */
package com.nio.vomorderuisdk.feature.order.details.cardetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.infrastructure.BaseMvpActivity;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.StrUtil;
import com.niohouse.orderuisdk.R;

import java.util.List;

public class CarMoreActivity extends BaseMvpActivity implements ICarMoreManager.IVCarMore {

    /**
     * Extra name shared by instance, which writes the order number, and initData, which reads it.
     */
    private static final String KEY = "car_more_orderNo";

    private ImageView ivBack;
    private TextView tvStatus;
    private View vLine;
    private RecyclerView mRecyclerView;
    private String mOrderNo;
    private boolean isLoading = false;

    private CarMorePresenter presenter;

    public static void instance(Context context, String orderNo) {
        Intent intent = new Intent(context, CarMoreActivity.class);
        intent.putExtra(KEY, orderNo);
        context.startActivity(intent);
    }

    public Context getContext() {
        return this;
    }

    public int getLayoutId() {
        return R.layout.act_car_more;
    }

    /**
     * Relies on initPresenter having run first, because it calls the presenter directly. No
     * request is made when there is no intent.
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderNo = intent.getStringExtra(KEY);
            presenter.getData(mOrderNo);
        }
    }

    public void initPresenter() {
        presenter = new CarMorePresenter();
        presenter.onAttach(this);
    }

    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> onBackPressed());

        tvStatus = findViewById(R.id.tv_status);
        tvStatus.setText(getString(R.string.app_more_more));

        vLine = findViewById(R.id.common_line);
        mRecyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            super.onDestroy();
            presenter.onDetach();
        }
    }

    @Override
    public void setData(List<ContractInfo> mDataList) {
        // Each call replaces any previous adapter with a new one and passes the order number along
        // for its rows.
        CarMoreAdapter adapter = new CarMoreAdapter(getContext(), mDataList, mOrderNo);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClick(contractInfo -> {
            // Taps are ignored while a preview is in progress, and the flag stays set after
            // previewContract until setLoading(false) is called. Only a contract whose sign status
            // is non-empty and not SIGNED is rejected, which resets the flag. A null contract or
            // an empty status still goes on to preview.
            if (isLoading) {
                return;
            }
            isLoading = true;
            if (contractInfo != null &&
                    !StrUtil.isEmpty(contractInfo.getSignStatus()) && !contractInfo.getSignStatus().equals("SIGNED")) {
                AppToast.show(R.string.app_more_contract_error);
                isLoading = false;
                return;
            }
            presenter.previewContract(contractInfo, mOrderNo);
        });

        // Hides the divider line when there are no contracts.
        if(mDataList.size() == 0){
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets or releases the tap guard checked by the item click handler in setData.
     */
    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }
}
