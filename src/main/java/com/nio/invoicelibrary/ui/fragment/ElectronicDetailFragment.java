/*
 * Shows one electronic invoice and lets the user change its title type, title and tax number
 * before resubmitting it. Invoice data comes from the fragment arguments or from the presenter,
 * and showInvoiceDetail fills the status row, amount, contact and title fields from it, or jumps
 * to the editing screen when the invoice may be modified. Typing in the title or tax field
 * schedules a delayed company search on the presenter, and the results fill one shared popup list;
 * picking a row writes both fields back. The static invoiceType field drives tax visibility,
 * validation and the request built on submit.
 */
package com.nio.invoicelibrary.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.core.utils.KeyboardUtils;
import com.nio.fd.uikit.dilaog.UIKitDialogCollector;
import com.nio.invoicelibrary.InvoiceManager;
import com.nio.invoicelibrary.R;
import com.nio.invoicelibrary.base.BaseFragment;
import com.nio.invoicelibrary.bean.CompanyResponse;
import com.nio.invoicelibrary.bean.InvoiceInfoResponse;
import com.nio.invoicelibrary.bean.ResultBean;
import com.nio.invoicelibrary.constants.RequestConstant;
import com.nio.invoicelibrary.contract.DetailContract;
import com.nio.invoicelibrary.dialog.CallPhoneDialog;
import com.nio.invoicelibrary.presenter.ElectronicDetailPresenterImpl;
import com.nio.invoicelibrary.ui.activity.InvoiceActivity;
import com.nio.invoicelibrary.ui.activity.InvoiceDetailActivity;
import com.nio.invoicelibrary.ui.activity.SuccessDetailActivity;
import com.nio.invoicelibrary.utils.EditInputFilterUtil;
import com.nio.invoicelibrary.utils.StringUtils;
import com.nio.invoicelibrary.utils.TimeFormatUtils;
import com.nio.invoicelibrary.widgets.CustomPopupWindow;
import com.nio.invoicelibrary.widgets.InvoiceStatusItem;
import com.nio.invoicelibrary.widgets.LinearEdit;
import com.nio.invoicelibrary.widgets.custom.CustomRecyclerViewAdapter;
import com.nioo.config.ConfigModule;
import com.nioo.config.NioConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One object serves as the text watcher for both the title and tax fields, the click listener for
 * the submit and call views, the radio listener for the type group, and the view the presenter
 * reports back to.
 */
public class ElectronicDetailFragment extends BaseFragment implements TextWatcher, View.OnClickListener, RadioGroup.OnCheckedChangeListener, DetailContract.DetailView {

    /**
     * Static, so the selected type is shared by every instance of this fragment and outlives any
     * single one. It is overwritten by showInvoiceDetail from the title info and by the radio
     * group; 2 takes the enterprise path in the checks below.
     */
    private static int invoiceType = 1;
    /**
     * Chooses the submit path: 1 asks for confirmation and opens the editing screen, any other
     * value sends the update directly. Mode 0 also makes isInputValid require an 18-character tax
     * number for enterprise titles.
     */
    private int mode = 1;
    private InvoiceInfoResponse invoiceInfo;
    private CustomPopupWindow popupWindow;
    /**
     * Filled by both the title search and the tax search, so it always holds whichever result
     * arrived last.
     */
    private List<CompanyResponse> companies = new ArrayList<>();
    private CustomRecyclerViewAdapter adapter;
    private DetailContract.DetailPresenter presenter;

    private View lineView;
    private TextView tipsView;
    private Button submitButton;
    private LinearEdit titleEdit;
    private LinearEdit taxEdit;
    private LinearEdit emailEdit;
    private LinearEdit phoneEdit;
    private LinearEdit remarksEdit;
    private TextView contentView;
    private TextView moneyView;
    private TextView unitsView;
    private LinearEdit timeEdit;
    private RadioGroup typeGroup;
    private RelativeLayout contentLayout;
    private LinearLayout typeLayout;
    private LinearLayout servicePhoneLayout;
    private TextView messageView;
    private TextView callPhoneView;
    private InvoiceStatusItem statusItem;

    /**
     * Also dismisses the popup, so this must not run before initPopup has created it.
     */
    private void updateTaxVisibility(int type) {
        if (2 == type) {
            taxEdit.setVisibility(View.VISIBLE);
        } else {
            taxEdit.setVisibility(View.GONE);
        }
        popupWindow.dismiss();
    }

    private void setInputsEnabled(boolean enabled) {
        emailEdit.setEditEnable(enabled);
        phoneEdit.setEditEnable(enabled);
        titleEdit.setEditEnable(enabled);
        // The date field stays read-only whatever the flag is.
        timeEdit.setEditEnable(false);
        remarksEdit.setEditEnable(enabled);
        typeLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        typeGroup.setVisibility(enabled ? View.VISIBLE : View.GONE);
        lineView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // check() can fire onCheckedChanged, which dismisses the popup. The false branch never
        // touches the popup, which is why initViews may call this before initPopup.
        if (enabled) {
            if (invoiceType == 1) {
                typeGroup.check(R.id.rb_personal);
            } else {
                typeGroup.check(R.id.rb_enterprise);
            }
        } else {
            taxEdit.setVisibility(View.GONE);
        }
    }

    public static ElectronicDetailFragment newInstance(InvoiceInfoResponse invoiceInfo) {
        ElectronicDetailFragment fragment = new ElectronicDetailFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in initData.
        bundle.putSerializable("electronic_detail_data", invoiceInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private Handler handler = new Handler();
    /**
     * Reads the field when it runs, not when it is scheduled, so the search uses the text left
     * after the last keystroke. Empty text starts no search.
     */
    private Runnable titleSearchTask = () -> {
        String newText = titleEdit.getInputValue();
        if (!StringUtils.isEmpty(newText)) {
            presenter.searchCompanyByTitle(newText);
        }
    };
    private Runnable taxSearchTask = () -> {
        String newText = taxEdit.getInputValue();
        if (!StringUtils.isEmpty(newText)) {
            presenter.searchCompanyByTax(newText);
        }
    };

    private void bindListeners() {
        // For a personal title there is no company search, so a click only closes any open popup.
        titleEdit.setEditOnClickListener(v -> {
            if (invoiceType == 2) {
                scrollToInput(titleEdit);
            } else {
                popupWindow.dismiss();
            }
        });
        // 企业抬头输入框
        titleEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && invoiceType == 2) {
                scrollToInput(titleEdit);
            } else {
                popupWindow.dismiss();
            }
        });

        // 企业税号输入框
        taxEdit.setEditOnClickListener(v -> {
            scrollToInput(taxEdit);
        });
        // 企业税号输入框
        taxEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToInput(taxEdit);
            } else {
                popupWindow.dismiss();
            }
        });
    }

    private void openInvoicePage() {
        // The listener is set before the screen starts so its result comes back through
        // handleResult. The cast requires the host activity to be an InvoiceDetailActivity.
        InvoiceManager.setResultListener(this::handleResult);
        InvoiceActivity.start(getActivity(), ((InvoiceDetailActivity) getActivity()).orderType, invoiceInfo);
    }

    /**
     * For example, with type 2 and mode 0, title "A" with a 17-character tax number fails, and the
     * same title with 18 characters passes. Every other combination only needs a non-empty title.
     */
    private boolean isInputValid() {
        String title = titleEdit.getInputValue();
        String tax = taxEdit.getInputValue();
        if (invoiceType == 2 && mode == 0) {
            if (title.length() > 0 && tax.length() == 18) {
                return true;
            }
        } else {
            if (title.length() > 0) {
                return true;
            }
        }
        return false;
    }

    // 初始化公司下拉列表
    private void initPopup() {
        // Built once and reused for both searches; only the anchor view changes between them.
        popupWindow = new CustomPopupWindow.Builder(getActivity())
                .setContentView(R.layout.invoice_custom_listview_layout)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundAlpha(1.0f)
                .build();
        RecyclerView listView = (RecyclerView) popupWindow.getItemView(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tapping a row calls fillInputs with that company's title and tax number.
        adapter = new CustomRecyclerViewAdapter(getActivity(), companies, this::fillInputs);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invoice_fragment_electronic_detail;
    }

    @Override
    protected void initViews(View parent) {
        statusItem = parent.findViewById(R.id.isi_check_invoice);
        phoneEdit = parent.findViewById(R.id.le_phone);
        emailEdit = parent.findViewById(R.id.le_email);
        submitButton = parent.findViewById(R.id.update_invoice);
        submitButton.setOnClickListener(this);
        contentLayout = parent.findViewById(R.id.ll_content);
        typeLayout = parent.findViewById(R.id.ll_type);
        tipsView = parent.findViewById(R.id.tvTips);
        typeGroup = parent.findViewById(R.id.rg_group);
        typeGroup.setOnCheckedChangeListener(this);
        titleEdit = parent.findViewById(R.id.le_invoice_title);
        titleEdit.addFilter(new InputFilter.LengthFilter(50));
        taxEdit = parent.findViewById(R.id.le_invoice_tax);
        // The 18-character limit matches the exact length that isInputValid checks.
        taxEdit.addFilter(new InputFilter.LengthFilter(18));
        taxEdit.addFilter(EditInputFilterUtil.getInputFilter());
        contentView = parent.findViewById(R.id.tv_invoice_content);
        remarksEdit = parent.findViewById(R.id.le_remarks_info);
        moneyView = parent.findViewById(R.id.tv_money);
        unitsView = parent.findViewById(R.id.tv_money_units);
        timeEdit = parent.findViewById(R.id.le_time);
        lineView = parent.findViewById(R.id.line);
        servicePhoneLayout = parent.findViewById(R.id.ll_service_phone);
        messageView = parent.findViewById(R.id.tv_message);
        callPhoneView = parent.findViewById(R.id.tv_call);
        callPhoneView.setOnClickListener(this);
        // Both fields share this watcher, so afterTextChanged uses focus to tell which field
        // changed.
        titleEdit.addTextChangedListener(ElectronicDetailFragment.this);
        taxEdit.addTextChangedListener(ElectronicDetailFragment.this);
        bindListeners();
        // Inputs start locked, and this runs before initPopup, which only the false path allows.
        setInputsEnabled(false);
        initPopup();
    }

    @Override
    protected void initPresenter() {
        presenter = new ElectronicDetailPresenterImpl();
        presenter.onAttach(this);
    }

    @Override
    protected void initData() {
        // showInvoiceDetail writes to the views and the presenter may call back, so initViews and
        // initPresenter must have run before this.
        Bundle arguments = getArguments();
        if (null != arguments) {
            invoiceInfo = (InvoiceInfoResponse) arguments.getSerializable("electronic_detail_data");
            showInvoiceDetail(invoiceInfo);
        }
    }

    @Override
    public void showInvoiceDetail(InvoiceInfoResponse invoice) {
        // With no invoice, the whole content block is hidden and nothing else is set.
        if (null == invoice) {
            contentLayout.setVisibility(View.GONE);
            return;
        }
        invoiceInfo = invoice;
        int status = invoice.getInvoiceStatus();

        // A modifiable invoice that is not in status 5 is handed to the editing screen, and this
        // screen closes without filling any fields.
        if (invoice.isWhetherModifyInvoice() && 5 != status){
            InvoiceActivity.start(getActivity(), ((InvoiceDetailActivity) getActivity()).orderType, invoice);
            closeActivity();
            return;
        }

        // 线下开票完成
        if (5 == status) {
             // The alert cannot be cancelled and closes the screen when confirmed. The fields
             // below are still filled behind it.
             UIKitDialogCollector.showAlertDialog(getActivity(), getString(R.string.invoice_status_done_offline), getString(R.string.invoice_i_known), v -> {
                closeActivity();
            }).setCancelable(false);
        }
        contentLayout.setVisibility(View.VISIBLE);
        if (invoice.getTitleInfo() != null) {
            // This overwrites the static type for every instance; without title info the previous
            // value stays.
            invoiceType = invoice.getTitleInfo().getType();
        }
        // Status 2 shows the tax time with flag 1, and status 1 shows the failure message and the
        // service phone when one exists. Status 4 shows only the text; other statuses leave the
        // row as it is.
        if (status == 2) {
            statusItem.initData(invoice.getInvoiceStatusText(), TimeFormatUtils.formatTime(invoice.getTaxTime()), 1);
        } else if (status == 1) {
            statusItem.initData(invoice.getInvoiceStatusText(), 0);
            if (invoice.getBillingFailedMessage() != null) {
                servicePhoneLayout.setVisibility(View.VISIBLE);
                callPhoneView.setText(invoice.getBillingFailedMessage().getTel());
                messageView.setText(invoice.getBillingFailedMessage().getMessage());
            }
        } else if (status == 4) {
            statusItem.initData(invoice.getInvoiceStatusText(), 0);
        }
        // 查看发票
        statusItem.setOnClickListener(v -> {
            // The lambda captures the status from this call, so only an invoice that was in status
            // 2 when shown opens the success page. The email falls back to an empty string when
            // there is no contact info.
            if (status == 2) {
                SuccessDetailActivity.start(getActivity(), invoiceInfo.getOrderNo(),
                        invoiceInfo.getContactInfo() == null ? "" : invoiceInfo.getContactInfo().getEmail());
            }
        });
        if (invoice.getContactInfo() != null) {
            emailEdit.setValue(TextUtils.isEmpty(invoice.getContactInfo().getEmail()) ? "" : invoice.getContactInfo().getEmail());
        }

        // Content, amount, date, title and remarks are set only when both title and item info are
        // present. Empty remarks hide the remarks row.
        if (invoice.getTitleInfo() != null && invoice.getItemInfo() != null) {
            contentView.setText(invoice.getItemInfo().getServiceName());
            moneyView.setText(String.valueOf(invoice.getItemInfo().getPrice()));
            unitsView.setText("\u5143");
            timeEdit.setValue(TimeFormatUtils.formatDate(invoice.getTaxTime()));
            if (!TextUtils.isEmpty(invoice.getTitleInfo().getTitle())) {
                titleEdit.setValue(invoice.getTitleInfo().getTitle());
            }
            if (!TextUtils.isEmpty(invoice.getTitleInfo().getRemarks())) {
                remarksEdit.setValue(invoice.getTitleInfo().getRemarks());
            } else {
                remarksEdit.setVisibility(View.GONE);
            }
        }
        if (invoice.isIsPass()) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(invoice.getInvoiceNote())) {
            // Without a note of its own, the text comes from the app config key "invoice_notice",
            // and is empty if that key is missing.
            tipsView.setText(NioConfig.getString(ConfigModule.APP, "invoice_notice", ""));
        } else {
            tipsView.setText(invoice.getInvoiceNote());
        }
    }

    @Override
    public void showCompanies(List<CompanyResponse> companyList) {
        // The list object given to the adapter at init is refilled in place, then the popup drops
        // down under the title field.
        companies.clear();
        companies.addAll(companyList);
        adapter.notifyDataSetChanged();
        popupWindow.showAsDropDown(titleEdit, 0, 0);
    }

    @Override
    public void showTaxCompanies(List<CompanyResponse> companyList) {
        companies.clear();
        companies.addAll(companyList);
        adapter.notifyDataSetChanged();
        // Same as showCompanies, but the popup is anchored under the tax field.
        popupWindow.showAsDropDown(taxEdit, 0, 0);
    }

    @Override
    public void closeActivity() {
        getActivity().finish();
    }

    private void handleResult(ResultBean bean) {
        // A type 3 result asks the host activity to refresh by order number; any other type
        // reloads through the presenter.
        showLoading();
        if (3 == bean.getType()) {
            ((InvoiceDetailActivity) getActivity()).refreshDetail(bean.getOrderNo());
        } else {
            presenter.loadInvoiceDetail(bean.getOrderNo());
        }
    }

    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in. The number comes from the
        // billing failure message, which must not be null here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        String phone = invoiceInfo.getBillingFailedMessage().getTel();
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for either field, so the submit button tracks the validity of both inputs on every
        // edit.
        setSubmitEnabled(isInputValid());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Debounces searches: if "A" and then "B" are typed within 400 ms, the second edit cancels
        // the first pending task, and one search for "AB" runs 400 ms after the last key.
        boolean title = titleEdit.hasFocus();
        boolean tax = taxEdit.hasFocus();
        // Title search runs only for enterprise titles, while tax search runs whenever the tax
        // field has focus.
        if (title && invoiceType == 2) {
            scrollToInput(titleEdit);
            if (titleSearchTask != null) {
                handler.removeCallbacks(titleSearchTask);
            }
            handler.postDelayed(titleSearchTask, 400);
        }
        if (tax) {
            scrollToInput(taxEdit);
            if (taxSearchTask != null) {
                handler.removeCallbacks(taxSearchTask);
            }
            handler.postDelayed(taxSearchTask, 400);
        }
    }

    // 填充框框
    private void fillInputs(String title, String tax) {
        // Focus is cleared first so the setValue calls below find neither field focused, and
        // afterTextChanged schedules no new search from the filled-in text.
        titleEdit.clearFocus();
        taxEdit.clearFocus();
        titleEdit.setValue(title);
        taxEdit.setValue(tax);
        popupWindow.dismiss();
    }

    public void scrollToInput(View view) {
        // Without an attached activity, getActivity() returns null and nothing is scrolled.
        InvoiceDetailActivity activity = (InvoiceDetailActivity) getActivity();
        if (activity != null) {
            int offset = activity.fragmentContainer.getTop();
            // The scroll runs 400 ms later on the scroll view's queue. The container's top is read
            // now and added to the view's own top.
            activity.scrollView.postDelayed(() -> scrollToView(activity,view,offset), 400);
        }
    }

    static final void scrollToView(InvoiceDetailActivity owner, View view, int offset) {
        // Scrolls vertically only, to the view's top plus the container offset.
        owner.scrollView.scrollTo(0, view.getTop() + offset);
    }

    @Override
    public void refreshInvoice() {
        // Locks the inputs and shows loading. A reload is requested only when the invoice has an
        // order number.
        setInputsEnabled(false);
        showLoading();
        if (!TextUtils.isEmpty(invoiceInfo.getOrderNo())) {
            presenter.loadInvoiceDetail(invoiceInfo.getOrderNo());
        }
    }

    @Override
    public void onInvoiceModified() {
        // Does exactly the same as refreshInvoice.
        setInputsEnabled(false);
        showLoading();
        if (!TextUtils.isEmpty(invoiceInfo.getOrderNo())) {
            presenter.loadInvoiceDetail(invoiceInfo.getOrderNo());
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tax visibility is updated before the type is stored, then the submit state is rechecked
        // for the new type. Other ids leave the type unchanged.
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rb_enterprise) {
            updateTaxVisibility(2);
            invoiceType = 2;
        } else if (checkedRadioButtonId == R.id.rb_personal) {
            updateTaxVisibility(1);
            invoiceType = 1;
        }
        setSubmitEnabled(isInputValid());
        // Records the selection with the Sensors Data analytics SDK.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_invoice) {
            // The confirm action copies the contact email and file URL into the title info, using
            // empty strings for nulls, so the editing screen receives them with the invoice.
            if (mode == 1) {
                CallPhoneDialog dialog = new CallPhoneDialog(getActivity(), getString(R.string.invoice_modify_dialog_content_info),
                        getString(R.string.invoice_modify_dialog_cancel), getString(R.string.invoice_modify_dialog_ok));
                dialog.setOnConfirmListener(v -> {
                    if (invoiceInfo != null && invoiceInfo.getTitleInfo() != null && invoiceInfo.getContactInfo() != null) {
                        invoiceInfo.getTitleInfo().setEmail(StringUtils.nullToEmpty(invoiceInfo.getContactInfo().getEmail()));
                        invoiceInfo.getTitleInfo().setFileUrl(StringUtils.nullToEmpty(invoiceInfo.getFileUrl()));
                    }
                    if (getActivity() instanceof InvoiceDetailActivity) {
                        openInvoicePage();
                    }
                    dialog.dismiss();
                });


            } else {
                // The service name is sent as the remarks value, and the type is the current
                // static invoiceType.
                HashMap<String, Object> param = new HashMap<>();
                param.put(RequestConstant.INSTANCE.getOrderNo(), invoiceInfo.getOrderNo());
                param.put(RequestConstant.INSTANCE.getType(), invoiceType);
                param.put(RequestConstant.INSTANCE.getRemarks(), invoiceInfo.getItemInfo().getServiceName());
                String phone = emailEdit.getValue();
                // When the contact check fails, the click is still recorded but the method returns
                // early, so no update is sent and the keyboard is not hidden.
                if (isContactInvalid(phone, param)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String title = titleEdit.getInputValue();
                param.put(RequestConstant.INSTANCE.getTitle(), title);
                // A tax code is added only for enterprise titles.
                if (invoiceType == 2) {
                    String tax = taxEdit.getInputValue();
                    param.put(RequestConstant.INSTANCE.getTaxCode(), tax);
                }
                presenter.updateInvoice(param);

            }
            KeyboardUtils.hideSoftInput(getActivity());
        } else if (view.getId() == R.id.tv_call) {
            // The confirm action of this dialog dials the number from the billing failure message.
            CallPhoneDialog dialog = new CallPhoneDialog(getActivity());
            dialog.setOnConfirmListener(v -> {
                callPhone();
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
