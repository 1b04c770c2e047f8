/*
 * Shows a horizontal list of B-pillar limited-number style options and records the one the user
 * picks. On creation, initViews builds the prompt, the preview button and the adapter, and only
 * then does loadConfigs fill the list, because it uses the adapter and button that initViews
 * creates. Options come from SignDataManager's print or normal signature data, depending on print
 * mode. A pre-selected or clicked option enables the preview button, is broadcast as
 * "sign.update.btn.bpillar" through Messenger, and has its URL key saved; a clicked option is also
 * written into the print or normal style map.
 */
package com.nio.sign2.feature.choose.fragment.bpillar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.infrastructure.BaseMvpFragment;
import com.nio.sign2.R;
import com.nio.sign2.domain.bean.CenterStackStyleConfig;
import com.nio.sign2.domain.bean.SignatureAllData;
import com.nio.sign2.domain.bean.SignatureStyleCode;
import com.nio.sign2.feature.adapter.SignatureMultiAdapter;
import com.nio.sign2.feature.choose.PreviewEffectActivity;
import com.nio.sign2.utils.SignDataManager;
import com.nio.sign2.utils.SignUtils;
import com.nio.sign2.utils.SpacesItemDecoration;
import com.nio.vomuicore.messenger.Messenger;
import com.nio.vomuicore.utils.OrderAndConfUtils;
import com.nio.vomuicore.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignatureBPillarLimitedNumberFragment extends BaseMvpFragment {
    private View rootView;
    private TextView promptText;
    private RecyclerView buildingNumberList;
    private TextView previewEffectButton;

    private SignatureMultiAdapter adapter;
    /**
     * The same list instance is given to the adapter; loadConfigs clears and refills it in place
     * and then calls notifyDataSetChanged.
     */
    private List<CenterStackStyleConfig> configs = new ArrayList<>();

    /**
     * Null until loadConfigs finds an option flagged selected or the user clicks one; while null,
     * the preview button does nothing.
     */
    private CenterStackStyleConfig selectedConfig;
    /**
     * Read once in loadConfigs. It picks both the data source there and which style map
     * applyConfig writes to.
     */
    private boolean printMode;


    /**
     * Takes no arguments, because all state comes from SignDataManager.
     */
    public static SignatureBPillarLimitedNumberFragment newInstance() {
        SignatureBPillarLimitedNumberFragment fragment = new SignatureBPillarLimitedNumberFragment();
        fragment.setArguments(null);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.signature_bpillar_limit_fragment, null);
        // Must run before loadConfigs, which uses the adapter and previewEffectButton set up here.
        initViews();
        loadConfigs();
        return rootView;
    }

    private void initViews() {
        promptText = (TextView) rootView.findViewById(R.id.signature_b_pillar_text_prompt);
        // The prompt depends on the vehicle model read from the order id; if none of the three
        // checks match, the layout's own text stays.
        String orderId = SignDataManager.getInstance().getOrderId();
        if (OrderAndConfUtils.isEs8(orderId)) {
            promptText.setText(getString(R.string.signature_bpillar_printed_building_es8_number));
        } else if (OrderAndConfUtils.isEs6(orderId)) {
            promptText.setText(getString(R.string.signature_bpillar_printed_building_es6_number));
        } else if (OrderAndConfUtils.isEc6(orderId)) {
            promptText.setText(getString(R.string.otd_sign_bpillar_printed_building_ec6_number));
        }


        buildingNumberList = (RecyclerView) rootView.findViewById(R.id.recycler_b_pillar_building_number);
        previewEffectButton = (TextView) rootView.findViewById(R.id.signature_limit_preview_effect);
        previewEffectButton.setOnClickListener(v -> {
            // Opens the preview only after an option is known.
            if (selectedConfig != null) {
                PreviewEffectActivity.start(getActivity(), selectedConfig.getPreviewUrl(), selectedConfig.getName());
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buildingNumberList.setLayoutManager(linearLayoutManager);
        int spanGap = getResources().getDimensionPixelSize(R.dimen.signature_item_card_gap);
        buildingNumberList.addItemDecoration(new SpacesItemDecoration(spanGap));
        buildingNumberList.setItemAnimator(new DefaultItemAnimator());
        adapter = new SignatureMultiAdapter(getActivity(), configs);
        // The button state and the broadcast flag come from adapter.hasSelection(). The clicked
        // item then becomes selectedConfig and is stored through applyConfig.
        adapter.setOnItemClickListener(position -> {
            boolean isEnable = adapter.hasSelection();
            previewEffectButton.setEnabled(isEnable);
            Messenger.getInstance().send(isEnable, "sign.update.btn.bpillar");
            selectedConfig = configs.get(position);
            applyConfig(selectedConfig);
        });
        buildingNumberList.setAdapter(adapter);
    }

    private void loadConfigs() {
        printMode = SignDataManager.getInstance().isPrintMode();
        SignatureAllData data;
        if (printMode) {
            data = SignDataManager.getInstance().getPrintSignatureData();
        } else {
            data = SignDataManager.getInstance().getSignatureData();
        }

        // If no data is available, configs keeps its current contents (empty on first load), and
        // the adapter still gets notified.
        if (data != null) {
            configs.clear();
            configs.addAll(data.getbPillarLimitedNoConfigs());
        }

        // Sets the style code on the adapter before the refresh below.
        adapter.setStyleCode(SignatureStyleCode.B_COLUMN_LIMITED_NUMBER.getValue());
        adapter.notifyDataSetChanged();

        // Restores an earlier choice: the first option flagged selected enables preview, saves its
        // URL key and broadcasts true. The style map is not written here; only applyConfig does
        // that.
        for (CenterStackStyleConfig config : configs) {
            if (config.isSelected()) {
                selectedConfig = config;
                previewEffectButton.setEnabled(true);
                SignDataManager.getInstance().saveUrlKey(selectedConfig.getUrlKey());
                Messenger.getInstance().send(true, "sign.update.btn.bpillar");
                break;
            }
        }
    }

    /**
     * Saves the URL key, then stores the config under the style code's string form, for example
     * the code's value plus "". In print mode it also switches the image and preview URLs of every
     * print-related style.
     */
    private void applyConfig(CenterStackStyleConfig config) {
        SignDataManager.getInstance().saveUrlKey(config.getUrlKey());
        if (printMode) {
            Map<String, CenterStackStyleConfig> configMap = SignDataManager.getInstance().getPrintStyleMap();
            configMap.put(SignatureStyleCode.B_COLUMN_LIMITED_NUMBER.getValue() + "", config);

            // The chosen option's URL key decides whether every print-related style shows its
            // print or non-print variant.
            boolean isPrintOut = SignUtils.isPrintKey(config.getUrlKey());
            for (Map.Entry<String, CenterStackStyleConfig> entry : configMap.entrySet()) {
                String styleCode = StrUtil.normalize(entry.getKey());
                // Only entries whose normalized key passes SignUtils.isPrintKey are updated; each
                // URL is replaced only when its URL pair is non-null.
                if (SignUtils.isPrintKey(styleCode)) {
                    CenterStackStyleConfig signatureStyle = entry.getValue();
                    if (signatureStyle != null) {
                        if (signatureStyle.getImgUrls() != null) {
                            String imgUrl = isPrintOut ? signatureStyle.getImgUrls().getPrintUrl() : signatureStyle.getImgUrls().getUnPrintUrl();
                            signatureStyle.setImgUrl(imgUrl);
                        }

                        if (signatureStyle.getPreviewUrls() != null) {
                            String previewUrl = isPrintOut ? signatureStyle.getPreviewUrls().getPrintUrl() : signatureStyle.getPreviewUrls().getUnPrintUrl();
                            signatureStyle.setPreviewUrl(previewUrl);
                        }
                    }
                }
            }

        } else {
            SignDataManager.getInstance().getStyleMap().put(SignatureStyleCode.B_COLUMN_LIMITED_NUMBER.getValue() + "", config);
        }
    }
}
