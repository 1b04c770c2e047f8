package com.nio.sign2.feature.welcome.fragment;

/** The confirmation page of a signature and its presenter (IPSignatureConfirm). */
public interface ISignatureConfirmManager {
    interface IVSignatureConfirm {
        void onConfirmed();

        void onConfirmFailed(String message);
    }
}
