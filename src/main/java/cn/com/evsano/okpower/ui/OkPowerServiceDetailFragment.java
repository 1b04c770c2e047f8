package cn.com.evsano.okpower.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.common.base.adapter.BaseRecyclerAdapter;
import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.data.api.exceptions.ServiceException;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.okpower.data.model.CarQuestion;
import cn.com.evsano.okpower.data.model.KeyValueBean;
import cn.com.evsano.okpower.data.model.OkHistoryOrder;
import cn.com.evsano.okpower.presenter.OkPowerRepo;
import cn.com.evsano.okpower.ui.adapter.TipViewAdapter;
import cn.com.evsano.okpower.ui.gridimage.GridImageListView;
import cn.com.evsano.okpower.ui.holder.CarQuestionProblemHolder;
import cn.com.evsano.okpower.ui.holder.CarQuestionTextHolder;
import cn.com.evsano.okpower.ui.holder.EntrustPreferencesHolder;
import cn.com.evsano.okpower.ui.holder.ExclusiveGroupInfoHolder;
import cn.com.evsano.okpower.ui.holder.InvoiceHolder;
import cn.com.evsano.okpower.ui.holder.KeyValueHolder;
import cn.com.evsano.okpower.ui.holder.ViewModeWrapper;

import com.google.gson.Gson;
import com.nio.invoicelibrary.ErrorCallBack;
import com.nio.invoicelibrary.bean.ResultBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An order's detail: its key values, staff, the problems found on the car, entrust, invoice, photos and tips. */
public class OkPowerServiceDetailFragment extends Fragment {
    static final int TYPE_KEY_VALUE = 1;
    static final int TYPE_STAFF = 2;
    static final int TYPE_QUESTION = 3;
    static final int TYPE_QUESTION_TEXT = 4;
    static final int TYPE_ENTRUST = 5;
    static final int TYPE_INVOICE = 6;
    private static final String ARG_ORDER = "order";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ErrorCallBack errorCallBack = new OkPowerServiceDetailFragment$2(this);
    private OkHistoryOrder order;

    public static OkPowerServiceDetailFragment newInstance(OkHistoryOrder order) {
        OkPowerServiceDetailFragment fragment = new OkPowerServiceDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER, new Gson().toJson(order));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        order = new Gson().fromJson(requireArguments().getString(ARG_ORDER), OkHistoryOrder.class);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        RecyclerView rows = new RecyclerView(requireContext());
        rows.setId(R.id.okpower_detail_rows);
        rows.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseRecyclerAdapter<ViewModeWrapper<?>> adapter = new BaseRecyclerAdapter<>(requireContext());
        adapter.addHolder(new KeyValueHolder(requireContext(), TYPE_KEY_VALUE));
        adapter.addHolder(new ExclusiveGroupInfoHolder(requireContext(), TYPE_STAFF));
        adapter.addHolder(new CarQuestionProblemHolder(requireContext(), TYPE_QUESTION));
        adapter.addHolder(new CarQuestionTextHolder(requireContext(), TYPE_QUESTION_TEXT));
        EntrustPreferencesHolder entrustHolder = new EntrustPreferencesHolder(requireContext(), TYPE_ENTRUST);
        entrustHolder.setOrderId(order.getOrderId());
        adapter.addHolder(entrustHolder);
        adapter.addHolder(new InvoiceHolder(requireContext(), TYPE_INVOICE, this::askInvoice));
        adapter.setData(rowsOf(order));
        rows.setAdapter(adapter);
        content.addView(rows);
        GridImageListView photos = new GridImageListView(requireContext());
        photos.setImages(order.getPhotos());
        photos.setOnItemChildClickListener((view, position) ->
                Toast.makeText(getContext(), order.getPhotos().get(position), Toast.LENGTH_SHORT).show());
        content.addView(photos);
        RecyclerView tips = new RecyclerView(requireContext());
        tips.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tips.setAdapter(new TipViewAdapter(order.getTips() == null ? Collections.emptyList() : order.getTips(),
                tip -> Toast.makeText(getContext(), tip.getValue(), Toast.LENGTH_SHORT).show()));
        content.addView(tips);
        return content;
    }

    private List<ViewModeWrapper<?>> rowsOf(OkHistoryOrder order) {
        List<ViewModeWrapper<?>> rows = new ArrayList<>();
        List<Pair<String, String>> keyValues = new ArrayList<>();
        keyValues.add(Pair.create("订单号", order.getOrderId()));
        keyValues.add(Pair.create("服务地址", order.getAddress()));
        keyValues.add(Pair.create("订单金额", String.format(java.util.Locale.CHINA, "¥%.2f", order.getAmount())));
        rows.add(new ViewModeWrapper<>(new KeyValueBean(keyValues, true), TYPE_KEY_VALUE));
        if (order.getStaff() != null) {
            rows.add(new ViewModeWrapper<>(order.getStaff(), TYPE_STAFF));
        }
        if (order.getQuestions() != null) {
            for (CarQuestion question : order.getQuestions()) {
                rows.add(new ViewModeWrapper<>(question, TYPE_QUESTION));
                rows.add(new ViewModeWrapper<>(question, TYPE_QUESTION_TEXT));
            }
        }
        rows.add(new ViewModeWrapper<>(OkPowerRepo.INSTANCE.getEntrust(order.getOrderId()), TYPE_ENTRUST));
        if ("paid".equals(order.getPayStatus())) {
            rows.add(new ViewModeWrapper<>("申请发票", TYPE_INVOICE));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private void askInvoice() {
        OkPowerApi.applyInvoice(order.getOrderId())
                .doOnSubscribe(new OkPowerServiceDetailFragment$$Lambda$12(this))
                .map(new OkPowerServiceDetailFragment$$Lambda$23(order))
                .subscribe(result -> showInvoiceResult((Pair<OkHistoryOrder, ResultBean>) result), error -> onInvoiceError((Throwable) error));
    }

    private void showInvoiceResult(Pair<OkHistoryOrder, ResultBean> result) {
        new CommonAlertDialog.Builder(requireContext()).setMessage(result.second.getTitle() + " " + result.first.getOrderId())
                .setPositiveButton(R.string.ok_power_confirm, OkPowerServiceDetailFragment$$Lambda$14.INSTANCE).create().show();
    }

    private void onInvoiceError(Throwable error) {
        if (error instanceof ServiceException) {
            errorCallBack.onCodeError(((ServiceException) error).getCode());
        } else {
            Toast.makeText(getContext(), "申请发票失败", Toast.LENGTH_SHORT).show();
        }
    }

    void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static Pair<OkHistoryOrder, ResultBean> toOrderResult(OkHistoryOrder order, ResultBean result) {
        return Pair.create(order, result);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
