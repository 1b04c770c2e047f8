package cn.com.evsano.web.service.bean;

import com.google.gson.annotations.SerializedName;

/** A web developer's authorization by the signed-in user: the code the page gets. */
public class WebDevAuth {
    @SerializedName("auth_code")
    public String authCode;
}
