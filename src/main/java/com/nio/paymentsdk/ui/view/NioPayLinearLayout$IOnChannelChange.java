package com.nio.paymentsdk.ui.view;

interface IOnChannelChange {
        /**
         * Receives the pay channel string after the selection changes.
         */
        void onChange(String payChannel);
    }
