package com.nio.lib.unlock.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

/**
 * iOS-style PIN input: six digits; the listener gets them once all six are typed.
 */
public class IosPwdInputTextView extends EditText {

    private static final int LENGTH = 6;

    private OnPasswordCompleteListener listener;

    public IosPwdInputTextView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789"), new InputFilter.LengthFilter(LENGTH)});
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && text.length() == LENGTH) {
            listener.onComplete(text.toString());
        }
    }
}
