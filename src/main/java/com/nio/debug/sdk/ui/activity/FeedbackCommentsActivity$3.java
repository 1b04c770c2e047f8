package com.nio.debug.sdk.ui.activity;

import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Page listener of a comments pager: a page that stays selected a moment reloads the comments. */
class FeedbackCommentsActivity$3 implements ViewPager.OnPageChangeListener {
    final /* synthetic */ FeedbackCommentsActivity activity;
    private Disposable reloadTimer;

    FeedbackCommentsActivity$3(FeedbackCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (reloadTimer != null) {
            reloadTimer.dispose();
        }
        reloadTimer = Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackCommentsActivity$3$$Lambda$0(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    void reloadComments(Long tick) {
        if (activity.isFinishing()) {
            return;
        }
        activity.initData();
    }
}
