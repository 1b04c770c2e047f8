package com.nio.debug.sdk.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A prompt line that fades in with its text: the text changes when the fade starts, or when it ends if so set.
 */
public class NimblePromptView extends AppCompatTextView {
    private String promptText = "";
    private boolean textChangedOnStart = true;

    public NimblePromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static boolean isTextChangedOnStart(NimblePromptView view) {
        return view.textChangedOnStart;
    }

    static String getPromptText(NimblePromptView view) {
        return view.promptText;
    }

    String buildDisplayText() {
        return promptText;
    }

    public void setPromptVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void showPrompt(String text, boolean changeOnStart) {
        promptText = text;
        textChangedOnStart = changeOnStart;
        setPromptVisible(true);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.addListener(new NimblePromptView$1(this));
        animator.start();
    }
}
