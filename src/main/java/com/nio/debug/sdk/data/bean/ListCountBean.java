package com.nio.debug.sdk.data.bean;

import com.google.gson.annotations.SerializedName;

/** How many of the user's feedbacks are in progress and how many are done. */
public class ListCountBean {
    @SerializedName("processing_count")
    private int processingCount;
    @SerializedName("finished_count")
    private int finishedCount;

    public int getProcessingCount() {
        return processingCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }
}
