package com.nio.sign2.domain.bean;

/** The places of the car a signature style is for, by the code the server gives them. */
public enum SignatureStyleCode {
    CENTER_STACK(1), B_COLUMN(2), B_COLUMN_LIMITED_NUMBER(3);

    private final int value;

    SignatureStyleCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
