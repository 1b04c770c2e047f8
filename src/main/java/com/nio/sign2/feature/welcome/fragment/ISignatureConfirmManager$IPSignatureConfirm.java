/*
 * Presenter contract for the confirm screen: the welcome-info base plus a call that confirms a
 * signature string.
 */
package com.nio.sign2.feature.welcome.fragment;

import com.nio.sign2.feature.welcome.base.IPSignatureWelcomeInfoBase;

interface IPSignatureConfirm extends IPSignatureWelcomeInfoBase<ISignatureConfirmManager.IVSignatureConfirm> {
    void confirmSignature(String s);
}
