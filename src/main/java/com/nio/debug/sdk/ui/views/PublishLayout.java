package com.nio.debug.sdk.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nio.debug.sdk.utils.SoftKeyBoardListener;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The input bar for a comment: a panel below it follows the soft keyboard's height, and a countdown tells the
 * seconds left until the feedback closes.
 */
public class PublishLayout extends LinearLayout {
    private final EditText input;
    private final View panel;
    private final TextView countdownView;
    private int savedKeyboardHeight;
    private boolean keyboardShown;
    private long closeSeconds;
    private Disposable countdown;

    public PublishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        countdownView = new TextView(context);
        input = new EditText(context);
        panel = new View(context);
        addView(countdownView);
        addView(input);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        if (context instanceof Activity) {
            new SoftKeyBoardListener((Activity) context, new PublishLayout$6(this));
        }
    }

    static int getSavedKeyboardHeight(PublishLayout layout) {
        return layout.savedKeyboardHeight;
    }

    static void saveKeyboardHeight(PublishLayout layout, int height) {
        layout.savedKeyboardHeight = height;
    }

    static boolean isKeyboardShown(PublishLayout layout) {
        return layout.keyboardShown;
    }

    static void setKeyboardShown(PublishLayout layout, boolean shown) {
        layout.keyboardShown = shown;
    }

    /** The panel under the input takes the keyboard's height, or collapses. */
    static void adjustPanel(PublishLayout layout, int height, boolean hide) {
        layout.panel.getLayoutParams().height = hide ? 0 : height;
        layout.panel.requestLayout();
    }

    public void startCountdown(long seconds) {
        closeSeconds = seconds;
        if (countdown != null) {
            countdown.dispose();
        }
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PublishLayout$$Lambda$9(this));
    }

    void onCountdownTick(Long tick) {
        countdownView.setText(String.valueOf(closeSeconds - tick));
    }

    public String getText() {
        return input.getText().toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDetachedFromWindow();
    }
}
