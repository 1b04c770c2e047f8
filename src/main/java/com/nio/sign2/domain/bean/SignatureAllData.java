package com.nio.sign2.domain.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The signature styles an order may choose from. */
public class SignatureAllData {
    @SerializedName("b_pillar_limited_no_configs")
    private List<CenterStackStyleConfig> bPillarLimitedNoConfigs;

    public List<CenterStackStyleConfig> getbPillarLimitedNoConfigs() {
        return bPillarLimitedNoConfigs == null ? new ArrayList<>() : bPillarLimitedNoConfigs;
    }
}
