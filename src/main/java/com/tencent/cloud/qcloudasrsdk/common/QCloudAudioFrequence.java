/*
 * Sample rates, each pairing a numeric code with a label such as "16k". Only the label has a
 * getter.
 */
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudAudioFrequence {
    QCloudAudioFrequence8k(2, "8k"),
    QCloudAudioFrequence16k(1, "16k");

    private int code;
    private String frequence;

    QCloudAudioFrequence(int code, String frequence) {
        this.code = code;
        this.frequence = frequence;
    }

    public String getFrequence() {
        return frequence;
    }
}
