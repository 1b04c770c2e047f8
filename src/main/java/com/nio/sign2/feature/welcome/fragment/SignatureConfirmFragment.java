package com.nio.sign2.feature.welcome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.evsano.common.base.utils.ToastUtil;

import com.nio.infrastructure.BaseMvpFragment;
import com.nio.sign2.R;
import com.nio.sign2.domain.bean.CenterStackStyleConfig;
import com.nio.sign2.domain.bean.SignatureStyleCode;
import com.nio.sign2.utils.SignDataManager;
import com.nio.vomuicore.view.dialog.CommonAlertDialog;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

import java.util.Map;

/** The chosen B-pillar style; confirming asks once more, then sends it and closes the screen. */
public class SignatureConfirmFragment extends BaseMvpFragment implements ISignatureConfirmManager.IVSignatureConfirm {
    private final IPSignatureConfirm presenter = new SignatureConfirmPresenter();
    private CommonAlertDialog confirmDialog;
    private String signature;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signature_confirm_fragment, container, false);
        SignDataManager data = SignDataManager.getInstance();
        Map<String, CenterStackStyleConfig> styles = data.isPrintMode() ? data.getPrintStyleMap() : data.getStyleMap();
        CenterStackStyleConfig chosen = styles.get(SignatureStyleCode.B_COLUMN_LIMITED_NUMBER.getValue() + "");
        signature = chosen == null ? null : chosen.getName();
        ((TextView) view.findViewById(R.id.signature_confirm_text)).setText(signature);
        view.findViewById(R.id.signature_confirm).setOnClickListener(v -> showConfirmDialog());
        presenter.attachView(this);
        return view;
    }

    private void showConfirmDialog() {
        confirmDialog = new CommonAlertDialog(DialogBuilder.newDialog(requireContext()), getString(R.string.signature_confirm_message),
                getString(R.string.signature_confirm_ok), getString(R.string.signature_confirm_cancel), null,
                new SignatureConfirmFragment$1(this));
        confirmDialog.show();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onConfirmed() {
        ToastUtil.show(requireContext(), getString(R.string.signature_confirmed));
        requireActivity().finish();
    }

    @Override
    public void onConfirmFailed(String message) {
        ToastUtil.show(requireContext(), message);
    }

    static CommonAlertDialog getConfirmDialog(SignatureConfirmFragment fragment) {
        return fragment.confirmDialog;
    }

    static IPSignatureConfirm getPresenter(SignatureConfirmFragment fragment) {
        return fragment.presenter;
    }

    static String getSignature(SignatureConfirmFragment fragment) {
        return fragment.signature;
    }
}
