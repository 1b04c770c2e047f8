/*
 * Holds one string that Gson maps to the JSON key content; the class has only a setter for it.
 */
package cn.com.evsano.web.service.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CommonContentBean {

    @SerializedName("content")
    private String mContent;

    public void setContent(String content) {
        this.mContent = content;
    }
}
