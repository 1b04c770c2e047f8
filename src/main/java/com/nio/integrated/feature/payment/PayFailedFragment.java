package com.nio.integrated.feature.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nio.integrated.R;
import com.nio.vomuicore.utils.ActivityOpenHelper;

/** A car order's payment failed (arguments orderNo, message): the action opens the order to pay again. */
public class PayFailedFragment extends Fragment {
    public static PayFailedFragment newInstance(String orderNo, String message) {
        PayFailedFragment fragment = new PayFailedFragment();
        Bundle args = new Bundle();
        args.putString("orderNo", orderNo);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_failed, container, false);
        ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments() == null ? null : getArguments().getString("message"));
        view.findViewById(R.id.btn_action).setOnClickListener(new PayFailedFragment$$Lambda$0(this));
        return view;
    }

    final void onActionClick(View view) {
        String orderNo = getArguments() == null ? "" : getArguments().getString("orderNo");
        ActivityOpenHelper.open(getActivity(), "nio://order.car.otd/details?orderNo=" + orderNo, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        requireActivity().finish();
    }
}
