package com.nio.debug.sdk.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.base.BActivityMvp;
import com.nio.debug.sdk.utils.AppToast;
import com.nio.debug.sdk.utils.UploadUtil;
import com.nio.debug.sdk.utils.event.DebugEvent;
import com.nio.debug.sdk.utils.event.DebugEventType;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A recorded video (extras video_path, video_duration) offered for a feedback: "use" uploads it, counting the
 * seconds, and hands it to the new-feedback screen (sticky EventBus LOADING_VIDEO, kept until that screen takes it), which it then
 * brings to the front or starts.
 */
public class FeedbackVideoActivity extends BActivityMvp {
    private String videoPath;
    private String videoUrl;
    private boolean uploading;
    private long elapsed;
    private TextView stateView;
    private Disposable ticker;

    static void handleUploadFailure(FeedbackVideoActivity activity) {
        activity.runOnUiThread(activity::onUploadFailed);
    }

    static void setVideoUrl(FeedbackVideoActivity activity, String url) {
        activity.videoUrl = url;
    }

    static void setUploading(FeedbackVideoActivity activity, boolean uploading) {
        activity.uploading = uploading;
    }

    static String getVideoPath(FeedbackVideoActivity activity) {
        return activity.videoPath;
    }

    static void submitVideo(FeedbackVideoActivity activity, String path, String key, String hash) {
        Intent data = new Intent()
                .putExtra("type", 1)
                .putExtra("remoteUrl", path)
                .putExtra("key", key)
                .putExtra("hash", hash)
                .putExtra("cdnUrl", activity.videoUrl)
                .putExtra("video_duration", activity.getIntent().getLongExtra("video_duration", 0));
        EventBus.getDefault().postSticky(new DebugEvent(DebugEventType.LOADING_VIDEO, data));
        FeedbackActivity.start(activity);
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.debug_act_feedback_video;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        stateView = findViewById(R.id.tv_video_state);
        findViewById(R.id.iv_video_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_video_use).setOnClickListener(this::onUseClick);
    }

    @Override
    public void initData() {
        videoPath = getIntent().getStringExtra("video_path");
        refreshUi();
    }

    private void onUseClick(View view) {
        if (uploading) {
            return;
        }
        uploading = true;
        elapsed = 0;
        showLoading();
        ticker = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackVideoActivity$$Lambda$2(this));
        UploadUtil.getInstance().uploadFile(videoPath, new FeedbackVideoActivity$1(this));
        runOnUiThread(new FeedbackVideoActivity$$Lambda$0(this));
    }

    void onTick(Long tick) {
        elapsed = tick + 1;
        refreshUi();
    }

    void refreshUi() {
        stateView.setText(uploading ? getString(R.string.debug_video_uploading, elapsed) : videoPath);
    }

    private void onUploadFailed() {
        hideLoading();
        uploading = false;
        AppToast.show(getString(R.string.debug_toast_video_upload_failed));
        refreshUi();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (ticker != null) {
            ticker.dispose();
        }
    }
}
