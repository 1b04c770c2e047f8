package com.nio.lib.unlock.pin.data;

import androidx.annotation.Keep;

/** The ticket that lets the PIN be reset. */
@Keep
public class VerifyPinAccountData {
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
