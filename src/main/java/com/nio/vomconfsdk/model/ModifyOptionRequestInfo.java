package com.nio.vomconfsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to change the selected options of a configuration, made by ModifyOptionRequestInfoBuilder.
 */
public class ModifyOptionRequestInfo implements Parcelable {
    public static final Creator<ModifyOptionRequestInfo> CREATOR = new ModifyOptionRequestInfoCreator();
    private final String mealId;
    private final String selection;
    private final String oldSelection;
    private final String noSelection;
    private final String baseType;
    private final String language;
    private final String powerCode;
    private final int cityId;
    private final int bankId;
    private final int loanTerm;
    private final boolean staffFlag;

    ModifyOptionRequestInfo(ModifyOptionRequestInfoBuilder builder) {
        this.mealId = ModifyOptionRequestInfoBuilder.getMealId(builder);
        this.selection = ModifyOptionRequestInfoBuilder.getSelection(builder);
        this.oldSelection = ModifyOptionRequestInfoBuilder.getOldSelection(builder);
        this.noSelection = ModifyOptionRequestInfoBuilder.getNoSelection(builder);
        this.baseType = ModifyOptionRequestInfoBuilder.getBaseType(builder);
        this.language = ModifyOptionRequestInfoBuilder.getLanguage(builder);
        this.powerCode = ModifyOptionRequestInfoBuilder.getPowerCode(builder);
        this.cityId = ModifyOptionRequestInfoBuilder.getCityId(builder);
        this.bankId = ModifyOptionRequestInfoBuilder.getBankId(builder);
        this.loanTerm = ModifyOptionRequestInfoBuilder.getLoanTerm(builder);
        this.staffFlag = ModifyOptionRequestInfoBuilder.getStaffFlag(builder);
    }

    protected ModifyOptionRequestInfo(Parcel in) {
        this.mealId = in.readString();
        this.selection = in.readString();
        this.oldSelection = in.readString();
        this.noSelection = in.readString();
        this.baseType = in.readString();
        this.language = in.readString();
        this.powerCode = in.readString();
        this.cityId = in.readInt();
        this.bankId = in.readInt();
        this.loanTerm = in.readInt();
        this.staffFlag = in.readByte() != (byte) 0;
    }

    public String getMealId() {
        return mealId;
    }

    public String getSelection() {
        return selection;
    }

    /** The request body: empty strings and values of zero or below are left out, staffFlag is always put. */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            putIfNotEmpty(json, "mealId", mealId);
            putIfNotEmpty(json, "selection", selection);
            putIfNotEmpty(json, "oldSelection", oldSelection);
            putIfNotEmpty(json, "noSelection", noSelection);
            putIfNotEmpty(json, "baseType", baseType);
            putIfNotEmpty(json, "language", language);
            putIfNotEmpty(json, "powerCode", powerCode);
            if (cityId > 0) {
                json.put("cityId", cityId);
            }
            if (bankId > 0) {
                json.put("bankId", bankId);
            }
            if (loanTerm > 0) {
                json.put("loanTerm", loanTerm);
            }
            json.put("staffFlag", staffFlag);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }

    private static void putIfNotEmpty(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mealId);
        dest.writeString(selection);
        dest.writeString(oldSelection);
        dest.writeString(noSelection);
        dest.writeString(baseType);
        dest.writeString(language);
        dest.writeString(powerCode);
        dest.writeInt(cityId);
        dest.writeInt(bankId);
        dest.writeInt(loanTerm);
        dest.writeByte((byte) (staffFlag ? 1 : 0));
    }
}
