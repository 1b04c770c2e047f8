// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// the phone maker's push token and its name.
package com.netease.nimlib.mixpush.model;

public class MixPushConfig {
    private final String tokenName;
    private final String token;

    public MixPushConfig(String tokenName, String token) {
        this.tokenName = tokenName;
        this.token = token;
    }

    public String getTokenName() {
        return tokenName;
    }

    public String getToken() {
        return token;
    }
}
