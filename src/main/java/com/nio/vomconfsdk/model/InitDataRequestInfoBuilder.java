package com.nio.vomconfsdk.model;

/**
 * Fluent builder of InitDataRequestInfo; cityId and bankId are kept as strings, as InitDataRequestInfo holds them.
 */
public final class InitDataRequestInfoBuilder {
    private String bankId;
    private String baseType;
    private String carType;
    private String cityId;
    private String language;
    private int loanTerm;
    private String mealId;
    private String powerCode;
    private String selection;
    private String sourceType;
    private boolean staffFlag;

    static String getCarType(InitDataRequestInfoBuilder builder) {
        return builder.carType;
    }

    static String getSourceType(InitDataRequestInfoBuilder builder) {
        return builder.sourceType;
    }

    static String getMealId(InitDataRequestInfoBuilder builder) {
        return builder.mealId;
    }

    static String getLanguage(InitDataRequestInfoBuilder builder) {
        return builder.language;
    }

    static String getSelection(InitDataRequestInfoBuilder builder) {
        return builder.selection;
    }

    static String getBaseType(InitDataRequestInfoBuilder builder) {
        return builder.baseType;
    }

    static String getCityId(InitDataRequestInfoBuilder builder) {
        return builder.cityId;
    }

    static String getBankId(InitDataRequestInfoBuilder builder) {
        return builder.bankId;
    }

    static int getLoanTerm(InitDataRequestInfoBuilder builder) {
        return builder.loanTerm;
    }

    static boolean getStaffFlag(InitDataRequestInfoBuilder builder) {
        return builder.staffFlag;
    }

    static String getPowerCode(InitDataRequestInfoBuilder builder) {
        return builder.powerCode;
    }

    public InitDataRequestInfo build() {
        return new InitDataRequestInfo(this);
    }

    public InitDataRequestInfoBuilder setBankId(String bankId) {
        this.bankId = bankId;
        return this;
    }

    public InitDataRequestInfoBuilder setBaseType(String baseType) {
        this.baseType = baseType;
        return this;
    }

    public InitDataRequestInfoBuilder setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public InitDataRequestInfoBuilder setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public InitDataRequestInfoBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    public InitDataRequestInfoBuilder setLoanTerm(int loanTerm) {
        this.loanTerm = loanTerm;
        return this;
    }

    public InitDataRequestInfoBuilder setMealId(String mealId) {
        this.mealId = mealId;
        return this;
    }

    public InitDataRequestInfoBuilder setPowerCode(String powerCode) {
        this.powerCode = powerCode;
        return this;
    }

    public InitDataRequestInfoBuilder setSelection(String selection) {
        this.selection = selection;
        return this;
    }

    public InitDataRequestInfoBuilder setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public InitDataRequestInfoBuilder setStaffFlag(boolean staffFlag) {
        this.staffFlag = staffFlag;
        return this;
    }
}
