/*
 * Collects the fields of a ModifyOptionRequestInfo through chained setters, each of which stores
 * its argument and returns this same builder. build hands the builder to the
 * ModifyOptionRequestInfo constructor, which reads the values back through the package-private
 * static accessors. No setter validates its input, so any field never set stays at its Java
 * default: null for strings, 0 for ints and false for staffFlag.
 */
package com.nio.vomconfsdk.model;

public final class ModifyOptionRequestInfoBuilder {
    /**
     * Held as an int here, unlike the string bankId of InitDataRequestInfo; an unset builder also
     * holds 0.
     */
    private int bankId;
    private String baseType;
    /**
     * Also an int, left at 0 when setCityId is never called.
     */
    private int cityId;
    private String language;
    private int loanTerm;
    private String mealId;
    /**
     * Passed to the built request unchanged, alongside oldSelection; this builder does nothing
     * else with either value.
     */
    private String noSelection;
    private String oldSelection;
    private String powerCode;
    private String selection;
    private boolean staffFlag;

    // Accessors used by ModifyOptionRequestInfo to read the builder's fields.
    static String getMealId(ModifyOptionRequestInfoBuilder builder) {
        return builder.mealId;
    }

    static String getSelection(ModifyOptionRequestInfoBuilder builder) {
        return builder.selection;
    }

    static String getPowerCode(ModifyOptionRequestInfoBuilder builder) {
        return builder.powerCode;
    }

    static String getBaseType(ModifyOptionRequestInfoBuilder builder) {
        return builder.baseType;
    }

    static String getOldSelection(ModifyOptionRequestInfoBuilder builder) {
        return builder.oldSelection;
    }

    static String getNoSelection(ModifyOptionRequestInfoBuilder builder) {
        return builder.noSelection;
    }

    static String getLanguage(ModifyOptionRequestInfoBuilder builder) {
        return builder.language;
    }

    static int getCityId(ModifyOptionRequestInfoBuilder builder) {
        return builder.cityId;
    }

    static int getBankId(ModifyOptionRequestInfoBuilder builder) {
        return builder.bankId;
    }

    static int getLoanTerm(ModifyOptionRequestInfoBuilder builder) {
        return builder.loanTerm;
    }

    static boolean getStaffFlag(ModifyOptionRequestInfoBuilder builder) {
        return builder.staffFlag;
    }

    /**
     * Each call constructs a new ModifyOptionRequestInfo from the builder's current values, so the
     * same builder can be changed and built again.
     */
    public ModifyOptionRequestInfo build() {
        return new ModifyOptionRequestInfo(this);
    }

    /**
     * Accepts any int, including zero or negative values; no range check happens here.
     */
    public ModifyOptionRequestInfoBuilder setBankId(int bankId) {
        this.bankId = bankId;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setBaseType(String baseType) {
        this.baseType = baseType;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setLoanTerm(int loanTerm) {
        this.loanTerm = loanTerm;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setMealId(String mealId) {
        this.mealId = mealId;
        return this;
    }

    /**
     * Stores the string as given; null or empty values are kept as they are.
     */
    public ModifyOptionRequestInfoBuilder setNoSelection(String noSelection) {
        this.noSelection = noSelection;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setOldSelection(String oldSelection) {
        this.oldSelection = oldSelection;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setPowerCode(String powerCode) {
        this.powerCode = powerCode;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setSelection(String selection) {
        this.selection = selection;
        return this;
    }

    public ModifyOptionRequestInfoBuilder setStaffFlag(boolean staffFlag) {
        this.staffFlag = staffFlag;
        return this;
    }
}
