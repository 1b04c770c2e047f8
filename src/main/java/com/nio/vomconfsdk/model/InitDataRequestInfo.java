/*
 * Holds the parameters of an init-data request, filled either from InitDataRequestInfoBuilder or
 * from a Parcel, and exports them as an Android Bundle, an org.json object or a Gson object.
 * toBundle and toJSONObject follow the same rules, so a change to one usually belongs in the
 * other. Both give null unless carType and sourceType are non-empty, skip empty optional strings,
 * and convert cityId and bankId to ints that are included only when positive. Both include
 * loanTerm only when positive and always include staffFlag. toGsonObject reuses toJSONObject's
 * output, and the Parcel reads and writes must stay in the same order.
 */
package com.nio.vomconfsdk.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class InitDataRequestInfo implements Parcelable {
    /**
     * The Parcelable framework looks up this static field when it unpacks an InitDataRequestInfo
     * from a Parcel.
     */
    public static final Creator<InitDataRequestInfo> CREATOR = new InitDataRequestInfoCreator();
    private String bankId;
    private String baseType;
    private String carType;
    /**
     * Kept as a string and turned into an int only on export, where it is omitted unless it is all
     * digits and above zero.
     */
    private String cityId;
    private String language;
    private int loanTerm;
    private String mealId;
    private String powerCode;
    private String selection;
    private String sourceType;
    private boolean staffFlag;

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected InitDataRequestInfo(Parcel in) {
        this.carType = in.readString();
        this.sourceType = in.readString();
        this.mealId = in.readString();
        this.language = in.readString();
        this.selection = in.readString();
        this.baseType = in.readString();
        this.cityId = in.readString();
        this.bankId = in.readString();
        this.loanTerm = in.readInt();
        // staffFlag travels as a byte; any nonzero byte reads back as true.
        this.staffFlag = in.readByte() != (byte) 0;
        this.powerCode = in.readString();
    }

    /**
     * Copies each field through the builder's static accessors without validation; the checks for
     * required fields happen only in toBundle and toJSONObject.
     */
    InitDataRequestInfo(InitDataRequestInfoBuilder builder) {
        this.carType = InitDataRequestInfoBuilder.getCarType(builder);
        this.sourceType = InitDataRequestInfoBuilder.getSourceType(builder);
        this.mealId = InitDataRequestInfoBuilder.getMealId(builder);
        this.language = InitDataRequestInfoBuilder.getLanguage(builder);
        this.selection = InitDataRequestInfoBuilder.getSelection(builder);
        this.baseType = InitDataRequestInfoBuilder.getBaseType(builder);
        this.cityId = InitDataRequestInfoBuilder.getCityId(builder);
        this.bankId = InitDataRequestInfoBuilder.getBankId(builder);
        this.loanTerm = InitDataRequestInfoBuilder.getLoanTerm(builder);
        this.staffFlag = InitDataRequestInfoBuilder.getStaffFlag(builder);
        this.powerCode = InitDataRequestInfoBuilder.getPowerCode(builder);
    }

    public int describeContents() {
        return 0;
    }

    public String getBankId() {
        return this.bankId;
    }

    public String getBaseType() {
        return this.baseType;
    }

    public String getCarType() {
        return this.carType;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getLoanTerm() {
        return this.loanTerm;
    }

    public String getMealId() {
        return this.mealId;
    }

    public String getPowerCode() {
        return this.powerCode;
    }

    public String getSelection() {
        return this.selection;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public Bundle toBundle() {
        int bankIdInt = 0;
        // carType and sourceType are required: if either is null or empty, no Bundle is produced
        // at all.
        if (TextUtils.isEmpty(this.carType) || TextUtils.isEmpty(this.sourceType)) {
            return null;
        }
        int cityIdInt;
        Bundle bundle = new Bundle();
        bundle.putString("carType", this.carType);
        bundle.putString("sourceType", this.sourceType);
        if (!TextUtils.isEmpty(this.mealId)) {
            bundle.putString("mealId", this.mealId);
        }
        if (!TextUtils.isEmpty(this.language)) {
            bundle.putString("language", this.language);
        }
        if (!TextUtils.isEmpty(this.selection)) {
            bundle.putString("selection", this.selection);
        }
        if (!TextUtils.isEmpty(this.baseType)) {
            bundle.putString("baseType", this.baseType);
        }
        // For example cityId "310100" becomes 310100 and is added, while "0" gives 0 and "sh"
        // fails the digit check, so both of those are left out.
        if (!TextUtils.isEmpty(this.cityId) && TextUtils.isDigitsOnly(this.cityId)) {
            cityIdInt = Integer.valueOf(this.cityId).intValue();
        } else {
            cityIdInt = 0;
        }
        if (cityIdInt > 0) {
            bundle.putInt("cityId", cityIdInt);
        }
        // bankIdInt starts at 0, so an empty or non-numeric bankId is simply omitted.
        if (!TextUtils.isEmpty(this.bankId) && TextUtils.isDigitsOnly(this.bankId)) {
            bankIdInt = Integer.valueOf(this.bankId).intValue();
        }
        if (bankIdInt > 0) {
            bundle.putInt("bankId", bankIdInt);
        }
        if (this.loanTerm > 0) {
            bundle.putInt("loanTerm", this.loanTerm);
        }
        // Unlike the other optional values, staffFlag is always sent, as false when it was never
        // set.
        bundle.putBoolean("staffFlag", this.staffFlag);
        if (!TextUtils.isEmpty(this.powerCode)) {
            bundle.putString("powerCode", this.powerCode);
        }
        return bundle;
    }

    /**
     * Serialises toJSONObject to text and parses it with Gson, so it carries exactly the same keys
     * and values.
     */
    public JsonObject toGsonObject() {
        return new JsonParser().parse(toJSONObject().toString()).getAsJsonObject();
    }

    /**
     * Builds the JSON counterpart of toBundle with identical key names and inclusion rules.
     */
    public JSONObject toJSONObject() {
        int bankIdInt = 0;
        if (TextUtils.isEmpty(this.carType) || TextUtils.isEmpty(this.sourceType)) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            int cityIdInt;
            json.put("carType", this.carType);
            json.put("sourceType", this.sourceType);
            if (!TextUtils.isEmpty(this.mealId)) {
                json.put("mealId", this.mealId);
            }
            if (!TextUtils.isEmpty(this.language)) {
                json.put("language", this.language);
            }
            if (!TextUtils.isEmpty(this.selection)) {
                json.put("selection", this.selection);
            }
            if (!TextUtils.isEmpty(this.baseType)) {
                json.put("baseType", this.baseType);
            }
            if (!TextUtils.isEmpty(this.cityId) && TextUtils.isDigitsOnly(this.cityId)) {
                cityIdInt = Integer.valueOf(this.cityId).intValue();
            } else {
                cityIdInt = 0;
            }
            if (cityIdInt > 0) {
                json.put("cityId", cityIdInt);
            }
            if (!TextUtils.isEmpty(this.bankId) && TextUtils.isDigitsOnly(this.bankId)) {
                bankIdInt = Integer.valueOf(this.bankId).intValue();
            }
            if (bankIdInt > 0) {
                json.put("bankId", bankIdInt);
            }
            if (this.loanTerm > 0) {
                json.put("loanTerm", this.loanTerm);
            }
            json.put("staffFlag", this.staffFlag);
            // The early return gives the same object as skipping the put; powerCode is added only
            // when non-empty.
            if (TextUtils.isEmpty(this.powerCode)) {
                return json;
            }
            json.put("powerCode", this.powerCode);
            return json;
        } catch (JSONException e) {
            return json;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cityId and bankId are written as raw strings, so a parceled copy keeps values that
        // toBundle would drop.
        dest.writeString(this.carType);
        dest.writeString(this.sourceType);
        dest.writeString(this.mealId);
        dest.writeString(this.language);
        dest.writeString(this.selection);
        dest.writeString(this.baseType);
        dest.writeString(this.cityId);
        dest.writeString(this.bankId);
        dest.writeInt(this.loanTerm);
        dest.writeByte((byte) (this.staffFlag ? 1 : 0));
        dest.writeString(this.powerCode);
    }
}
