package com.nio.debug.sdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nio.debug.sdk.R;
import com.nio.debug.sdk.base.BActivityMvp;
import com.nio.debug.sdk.data.entity.FeedbackDetailResponse;
import com.nio.debug.sdk.ui.dialog.StatusDialog;
import com.nio.debug.sdk.ui.presenter.FbSummaryDetailPresenter;
import com.nio.debug.sdk.utils.AppToast;
import com.nio.debug.sdk.utils.CommUtil;
import com.nio.media.upload.entity.UploadResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nio.com.gallery.GalleryFinal;

/**
 * A sent feedback: its text, state and replies; the user may add a reply with pictures (uploaded first, each must
 * pass the CDN's compliance check) and delete an own reply with a long press.
 */
public class FeedbackDetailActivityV2 extends BActivityMvp {
    private FbSummaryDetailPresenter presenter;
    private TextView statusView;
    private TextView commentsView;
    private LinearLayout repliesView;
    private LinearLayout picturesView;
    private EditText replyInput;
    private final List<String> picturePaths = new ArrayList<>();

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, FeedbackDetailActivityV2.class).putExtra("id", id));
    }

    static FbSummaryDetailPresenter getPresenter(FeedbackDetailActivityV2 activity) {
        return activity.presenter;
    }

    static List<String> getPicturePaths(FeedbackDetailActivityV2 activity) {
        return activity.picturePaths;
    }

    static void submitFeedback(FeedbackDetailActivityV2 activity, List<UploadResponse> files, String host) {
        activity.presenter.submitComment(activity.replyInput.getText().toString(), files, CommUtil.formatDomain(host));
    }

    @Override
    public int getLayoutId() {
        return R.layout.debug_act_feedback_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new FbSummaryDetailPresenter(this, getIntent().getStringExtra("id"));
    }

    @Override
    public void initView() {
        statusView = findViewById(R.id.tv_detail_status);
        statusView.setOnClickListener(v -> new StatusDialog(this, statusView.getText().toString()).show());
        commentsView = findViewById(R.id.tv_detail_comments);
        repliesView = findViewById(R.id.ll_detail_replies);
        picturesView = findViewById(R.id.ll_detail_pictures);
        replyInput = findViewById(R.id.et_detail_reply);
        findViewById(R.id.iv_detail_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_detail_add_picture).setOnClickListener(v -> GalleryFinal.open(this, 4097));
        findViewById(R.id.tv_detail_submit).setOnClickListener(new FeedbackDetailActivityV2$$Lambda$0(this));
    }

    @Override
    public void initData() {
        presenter.loadDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4097 && resultCode == RESULT_OK && data != null) {
            for (String path : GalleryFinal.obtainPaths(data)) {
                picturePaths.add(path);
                ImageView thumb = new ImageView(this);
                picturesView.addView(thumb, new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.debug_thumb_size), getResources().getDimensionPixelSize(R.dimen.debug_thumb_size)));
                Glide.with(this).load(new File(path)).into(thumb);
            }
        }
    }

    void onSubmitClick(View view) {
        if (replyInput.getText().toString().trim().isEmpty() && picturePaths.isEmpty()) {
            AppToast.show(getString(R.string.debug_feedback_enable_empty));
            return;
        }
        showLoading();
        if (picturePaths.isEmpty()) {
            presenter.submitComment(replyInput.getText().toString(), Collections.emptyList(), null);
        } else {
            new FeedbackDetailActivityV2$8(this, null).run();
        }
    }

    public void showDetail(FeedbackDetailResponse detail) {
        statusView.setText(detail.getStatusName());
        commentsView.setText(detail.getComments());
        repliesView.removeAllViews();
        if (detail.getReplies() == null) {
            return;
        }
        for (FeedbackDetailResponse.Reply reply : detail.getReplies()) {
            TextView row = new TextView(this);
            row.setText(reply.getReplyBy() + "：" + reply.getContent());
            if (reply.isMine()) {
                row.setOnLongClickListener(v -> {
                    presenter.deleteComment(reply.getId());
                    return true;
                });
            }
            repliesView.addView(row);
        }
    }

    /** Dims each picture the CDN rejected, in upload order. */
    public void markRejectedPictures(List<Boolean> rejected) {
        for (int i = 0; i < rejected.size() && i < picturesView.getChildCount(); i++) {
            picturesView.getChildAt(i).setAlpha(rejected.get(i) ? 0.3f : 1f);
        }
    }

    public void onCommentSubmitted() {
        replyInput.setText("");
        picturePaths.clear();
        picturesView.removeAllViews();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
