/*
 * Carries a contract's descriptive fields, all as strings, through an Android Parcel. The only
 * declared constructor reads a Parcel, so there is no no-argument constructor. Code outside the
 * package and its subclasses obtains instances through CREATOR, then changes fields with the
 * setters.
 */
package com.nio.vomorderuisdk.feature.order.details.model.cardetail;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractInfoBean implements Parcelable {
    private String signTime;
    private String companyName;
    private String contractId;
    private String contractName;
    private String templateId;
    private String status;

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them. Because every field is a
     * string, changing the order on one side raises no error and only swaps values between fields.
     */
    protected ContractInfoBean(Parcel in) {
        signTime = in.readString();
        companyName = in.readString();
        contractId = in.readString();
        contractName = in.readString();
        templateId = in.readString();
        status = in.readString();
    }

    /**
     * The framework uses this to rebuild instances; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<ContractInfoBean> CREATOR = new Creator<ContractInfoBean>() {
        @Override
        public ContractInfoBean createFromParcel(Parcel in) {
            return new ContractInfoBean(in);
        }

        @Override
        public ContractInfoBean[] newArray(int size) {
            return new ContractInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signTime);
        dest.writeString(companyName);
        dest.writeString(contractId);
        dest.writeString(contractName);
        dest.writeString(templateId);
        dest.writeString(status);
    }
}
