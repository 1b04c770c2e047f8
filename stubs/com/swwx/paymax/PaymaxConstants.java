package com.swwx.paymax;

/** Stand-in for the Paymax payment SDK's constants. */
public final class PaymaxConstants {
    private PaymaxConstants() {
    }

    /** What the wallet app reported. */
    public enum ThirdPayStatus { THIRD_PAY_SUCCESS, THIRD_PAY_FAILED, THIRD_PAY_UNKNOWN }

    /** Where a payment stands. */
    public enum ResultStatus { PAYSUCCESS, PAYFAILED, PAYERROR }

    public static final int CODE_SUCCESS = 2000;
    /** The wallet app could not be opened: nothing was paid. */
    public static final int CODE_ERROR_WALLET_UNAVAILABLE = 4201;
    public static final int CODE_FAIL_CANCEL = 4004;
    public static final int CODE_ERROR_NO_CALL_BACK = 4104;
}
