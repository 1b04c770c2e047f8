package com.nio.lib.unlock.view;

import android.os.Bundle;
import android.widget.Toast;

import com.nio.lib.unlock.activity.UnlockBaseActivity;
import com.nio.lib.unlock.pin.NioPinLogic;
import com.nio.lib.unlock.pin.callback.CheckPinExistCallBack;
import com.nio.lib.unlock.pin.callback.SetPinCallBack;
import com.nio.lib.unlock.pin.callback.VerifyPinCallback;

/**
 * The key's PIN page: checks whether the key has a PIN; the six digits then set it, or are verified.
 * It lives beside IosPwdInputTextView because the input's listener type is package-private.
 */
public class UnlockPinActivity extends UnlockBaseActivity {

    private IosPwdInputTextView input;

    private boolean hasPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input = new IosPwdInputTextView(this);
        setContentView(input);
        // Typing waits for the answer of the check.
        input.setEnabled(false);
        input.setOnPasswordCompleteListener(this::onComplete);
        NioPinLogic.get().checkPinExistence(this, new CheckPinExistCallBack() {
            @Override
            public void onSuccess(Boolean exists) {
                hasPin = Boolean.TRUE.equals(exists);
                input.setHint(hasPin ? "输入 PIN" : "设置 PIN");
                input.setEnabled(true);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onResponseFail(String code, String message) {
                show(message);
            }
        });
    }

    private void onComplete(String psw) {
        if (!hasPin) {
            NioPinLogic.get().setPin(this, psw, new SetPinCallBack() {
                @Override
                public void onSuccess() {
                    hasPin = true;
                    input.setHint("输入 PIN");
                    show("PIN 已设置");
                }

                @Override
                public void onFail() {
                    show(null);
                }

                @Override
                public void onResponseFail(String code, String message) {
                    show(message);
                }
            });
            return;
        }
        NioPinLogic.get().verifyPin(this, psw, new VerifyPinCallback() {
            @Override
            public void onSuccess() {
                show("PIN 正确");
            }

            @Override
            public void onFail() {
                show(null);
            }

            @Override
            public void onUserNotExisted() {
                show("用户不存在");
            }

            @Override
            public void onFrequentOperation() {
                show("操作过于频繁");
            }

            @Override
            public void onError() {
                show("PIN 码错误");
            }

            @Override
            public void onFrequentError() {
                show("PIN 错误次数过多");
            }

            @Override
            public void onResponseFail(String code, String message) {
                show(message);
            }
        });
    }

    /** Shows the answer (none on a network failure: NioPinLogic shows that) and clears the input for the next try. */
    private void show(String text) {
        if (text != null) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
        input.setText("");
    }
}
