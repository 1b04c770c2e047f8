package cn.com.evsano.web.service.bean;

import com.google.gson.annotations.SerializedName;

/** A page's event: its kind and the resource it is about. */
public class EventBean {
    private String type;
    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("resource_type")
    private String resourceType;

    public String getType() {
        return type;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }
}
