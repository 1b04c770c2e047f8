package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/** Text input of a feedback: tells its callback whether the text reaches the minimum length on every change. */
public class SuperInputView extends FrameLayout implements TextWatcher {
    private final EditText editText;
    private int minLength;
    private CallBack callBack;

    public SuperInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initView() {
        editText.addTextChangedListener(this);
    }

    public void setHintValue(String hint) {
        editText.setHint(hint);
    }

    public void setMinLines(int lines) {
        editText.setMinLines(lines);
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setCheckNullCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    @Override
    public void clearFocus() {
        editText.clearFocus();
        super.clearFocus();
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void release() {
        editText.removeTextChangedListener(this);
        callBack = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (callBack != null) {
            callBack.onCheckResult(s.toString().trim().length() >= minLength);
        }
    }

    /** Whether the text is long enough. */
    public interface CallBack {
        void onCheckResult(boolean isValid);
    }
}
