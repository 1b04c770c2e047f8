package com.nio.paymentsdk.ui.view;

interface IOnChannelChange {
        /**
         * Receives the pay channel string and its sign status after the selection changes.
         */
        void onChange(String payChannel, String status);
    }
