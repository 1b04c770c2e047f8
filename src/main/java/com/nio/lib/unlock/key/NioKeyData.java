package com.nio.lib.unlock.key;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** The server's key for this device: its id and RSA public key (Base64 X.509). */
@Keep
public class NioKeyData {
    @SerializedName("key_id")
    public String keyId;
    public String key;
}
