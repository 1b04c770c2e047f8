package cn.com.evsano.okpower.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.common.base.views.loadingview.LoadingView;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.api.OkPowerApi;

/** The car's power-up orders, PAGE at a time; the observer ({@code OkPowerHistoryFragment$4}) fills the list. */
public class OkPowerHistoryFragment extends Fragment {
    static final int PAGE = 20;
    private static final String ARG_VEHICLE_ID = "vehicle_id";
    final OkPowerHistoryAdapter adapter = new OkPowerHistoryAdapter();
    int loadedCount;
    private LoadingView loadingView;
    private TextView emptyView;

    public static OkPowerHistoryFragment newInstance(String vehicleId) {
        OkPowerHistoryFragment fragment = new OkPowerHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VEHICLE_ID, vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        loadingView = new LoadingView(requireContext());
        loadingView.setRefreshListener(() -> load(true, true));
        content.addView(loadingView);
        emptyView = new TextView(getContext());
        emptyView.setText(R.string.ok_power_empty);
        emptyView.setVisibility(View.GONE);
        content.addView(emptyView);
        RecyclerView list = new RecyclerView(requireContext());
        list.setId(R.id.okpower_history_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        content.addView(list);
        load(true, true);
        return content;
    }

    /** Loads the first page again (clearFirst) or the next one. */
    void load(boolean showLoading, boolean clearFirst) {
        if (clearFirst) {
            loadedCount = 0;
        }
        OkPowerApi.getOrders(requireArguments().getString(ARG_VEHICLE_ID), loadedCount, PAGE)
                .compose(Rx2Helper.handleResult())
                .compose(Rx2Helper.applySchedulers())
                .subscribe(new OkPowerHistoryFragment$4(this, showLoading, clearFirst));
    }

    static void showMessage(OkPowerHistoryFragment fragment, String message) {
        if (!TextUtils.isEmpty(message) && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    static void startLoading(OkPowerHistoryFragment fragment) {
        fragment.loadingView.setStatue(LoadingView.STATUS_LOADING);
    }

    static void stopLoading(OkPowerHistoryFragment fragment) {
        fragment.loadingView.setStatue(LoadingView.STATUS_LOADED);
    }

    static void showEmptyView(OkPowerHistoryFragment fragment) {
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
