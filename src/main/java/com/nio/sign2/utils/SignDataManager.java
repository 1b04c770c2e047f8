package com.nio.sign2.utils;

import com.nio.sign2.domain.bean.CenterStackStyleConfig;
import com.nio.sign2.domain.bean.SignatureAllData;

import java.util.HashMap;
import java.util.Map;

/**
 * The signature being chosen for one order: the styles offered (plain and printed), the mode, and the styles picked
 * per place (style code as text).
 */
public final class SignDataManager {
    private static final SignDataManager INSTANCE = new SignDataManager();

    private String orderId;
    private boolean printMode;
    private SignatureAllData signatureData;
    private SignatureAllData printSignatureData;
    private String urlKey;
    private final Map<String, CenterStackStyleConfig> styleMap = new HashMap<>();
    private final Map<String, CenterStackStyleConfig> printStyleMap = new HashMap<>();

    public static SignDataManager getInstance() {
        return INSTANCE;
    }

    /** A new order: its styles, and nothing picked yet. */
    public void init(String orderId, boolean printMode, SignatureAllData signatureData, SignatureAllData printSignatureData) {
        this.orderId = orderId;
        this.printMode = printMode;
        this.signatureData = signatureData;
        this.printSignatureData = printSignatureData;
        urlKey = null;
        styleMap.clear();
        printStyleMap.clear();
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isPrintMode() {
        return printMode;
    }

    public SignatureAllData getSignatureData() {
        return signatureData;
    }

    public SignatureAllData getPrintSignatureData() {
        return printSignatureData;
    }

    public void saveUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public Map<String, CenterStackStyleConfig> getStyleMap() {
        return styleMap;
    }

    public Map<String, CenterStackStyleConfig> getPrintStyleMap() {
        return printStyleMap;
    }
}
