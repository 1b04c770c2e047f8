/*
 * Plain mutable record for one experiment entry: experiment and group ids, a code, a client
 * timestamp, a key/value pair and a size. Each field has a getter and a setter that does no
 * validation. The public static strings are separate name constants, mutable and shared by every
 * instance; appKey and umid have no matching instance field.
 */
package com.umeng.analytics.pro;

public class ExperimentRecord {
    public static String appKey = "appkey";
    String expId;
    String groupId;
    public static String umid = "umid";
    public static String expIdKey = "expId";
    public static String groupIdKey = "groupId";
    public static String clientTsKey = "clientTs";
    public static String keyKey = "key";
    public static String valueKey = "value";
    /**
     * These fields are boxed, so each getter returns null until its setter has been called.
     */
    Integer code;
    Long clientTs;
    String key;
    String value;
    Integer size;

    public String getKey() {
        return this.key;
    }

    public void setCode(Integer num) {
        this.code = num;
    }

    public void setClientTs(Long l) {
        this.clientTs = l;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public String getValue() {
        return this.value;
    }

    public void setSize(Integer num) {
        this.size = num;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public String getExpId() {
        return this.expId;
    }

    public void setExpId(String str) {
        this.expId = str;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String str) {
        this.groupId = str;
    }

    public Integer getCode() {
        return this.code;
    }

    public Integer getSize() {
        return this.size;
    }

    public Long getClientTs() {
        return this.clientTs;
    }


}
