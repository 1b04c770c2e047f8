package com.nio.debug.sdk.data.bean;

import com.google.gson.annotations.SerializedName;

/** A frequent question: its id, title and, where the list carries it, its answer. */
public class FaqBean {
    @SerializedName("faq_id")
    private int faqId;
    private String title;
    private String answer;

    public int getFaqId() {
        return faqId;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
