/*
 * Holds a JSON request for a group and account, with a boolean value; Gson serializes the private
 * fields directly.
 */
package cn.com.evsano.im.teamtravel.bean;

import com.google.gson.annotations.SerializedName;

public class SyncCarRequest {
    /**
     * Defaults to "car" and has no setter, so every serialized request sends this platform_type.
     */
    @SerializedName("platform_type")
    private String type = "car";
    private String app_id = "10001";

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("account_ids")
    private String accountId;

    private boolean value;

    public String getAccountId() {
        return accountId;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isValue() {
        return value;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
