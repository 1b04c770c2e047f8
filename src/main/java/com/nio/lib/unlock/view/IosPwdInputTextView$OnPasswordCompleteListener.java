/*
 * Called with the entered password once input is complete.
 */
package com.nio.lib.unlock.view;

interface OnPasswordCompleteListener {
    void onComplete(String psw);
}
