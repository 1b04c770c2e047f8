package com.swwx.paymax;

/** Stand-in for the Paymax payment SDK's result: code, channel, the wallet's status code and a message. */
public class PayResult {
    private final int code;
    private final int channel;
    private final int thirdPayCode;
    private final String resultMessage;
    private double amount;
    private String transactionId;

    private PayResult(int code, int channel, int thirdPayCode, String resultMessage) {
        this.code = code;
        this.channel = channel;
        this.thirdPayCode = thirdPayCode;
        this.resultMessage = resultMessage;
    }

    public static PayResult makeResult(int code, int channel, int thirdPayCode, String resultMessage) {
        return new PayResult(code, channel, thirdPayCode, resultMessage);
    }

    public int getCode() {
        return code;
    }

    public int getChannel() {
        return channel;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /** Paid (2000), not settled yet (no callback: 4104), or not paid. */
    public PaymaxConstants.ResultStatus getResultStatus() {
        if (code == PaymaxConstants.CODE_SUCCESS) {
            return PaymaxConstants.ResultStatus.PAYSUCCESS;
        }
        return code == PaymaxConstants.CODE_ERROR_NO_CALL_BACK ? PaymaxConstants.ResultStatus.PAYERROR
                : PaymaxConstants.ResultStatus.PAYFAILED;
    }

    /** Unknown when the wallet gave no answer of its own (it was not opened, or the user left it). */
    public PaymaxConstants.ThirdPayStatus getThirdPayStatus() {
        if (code == PaymaxConstants.CODE_SUCCESS) {
            return PaymaxConstants.ThirdPayStatus.THIRD_PAY_SUCCESS;
        }
        return thirdPayCode == -1 ? PaymaxConstants.ThirdPayStatus.THIRD_PAY_UNKNOWN
                : PaymaxConstants.ThirdPayStatus.THIRD_PAY_FAILED;
    }
}
