package com.nio.debug.sdk.data.entity;

/** A frequent question with its answer. */
public class FaqDetailResponse {
    private String title;
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
