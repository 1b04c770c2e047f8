// Stand-in for the Tencent UGC SDK's editor (decoding, filters and encoding are native): keeps the clip, cut range
// and filter; thumbnails come from the platform's retriever; generating the clip needs the licence, which the
// licence check (TXUGCBase) never grants here, so it ends with GENERATE_RESULT_LICENCE_VERIFICATION_FAILED.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class TXVideoEditer {

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int time);

        void onPreviewFinished();
    }

    public interface TXVideoProcessListener {
        void onProcessProgress(float progress);

        void onProcessComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    private String videoPath;
    private long cutFrom;
    private long cutTo;
    private Bitmap filter;
    private float specialRatio;
    private TXVideoGenerateListener generateListener;
    private TXVideoPreviewListener previewListener;
    private TXThumbnailListener thumbnailListener;
    private TXVideoProcessListener processListener;

    public TXVideoEditer(Context context) {
    }

    /** 0, or -100003 when the file is not there or cannot be read as a video (no length). */
    public int setVideoPath(String path) {
        TXVideoEditConstants.TXVideoInfo info = path == null ? null : TXVideoInfoReader.getInstance().getVideoFileInfo(path);
        if (info == null || info.duration <= 0 || !new File(path).isFile()) {
            return -100003;
        }
        videoPath = path;
        return 0;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
    }

    public void setRenderRotation(int rotation) {
    }

    /** count frames spread over the clip, each to the listener. */
    public void getThumbnail(int count, int width, int height, boolean fast, TXThumbnailListener listener) {
        thumbnailListener = listener;
        TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
        long duration = info == null ? 0 : info.duration;
        for (int i = 0; i < count && thumbnailListener != null; i++) {
            long time = count == 0 ? 0 : duration * i / count;
            thumbnailListener.onThumbnail(i, time, TXVideoInfoReader.getInstance().getSampleImage(time, videoPath));
        }
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        thumbnailListener = listener;
    }

    public void setVideoProcessListener(TXVideoProcessListener listener) {
        processListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        previewListener = listener;
    }

    public void startPlayFromTime(long startTime, long endTime) {
    }

    public void pausePlay() {
    }

    public void resumePlay() {
    }

    public void stopPlay() {
    }

    public void setCutFromTime(long startTime, long endTime) {
        cutFrom = startTime;
        cutTo = endTime;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setSpecialRatio(float ratio) {
        specialRatio = ratio;
    }

    public void generateVideo(int quality, String outputPath) {
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = TXVideoEditConstants.GENERATE_RESULT_LICENCE_VERIFICATION_FAILED;
        result.descMsg = "licence verification failed";
        if (TXUGCBase.getInstance().verifyLicence()) {
            result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
            result.descMsg = "no encoder";
        }
        if (generateListener != null) {
            generateListener.onGenerateComplete(result);
        }
    }

    public void cancel() {
    }

    public void release() {
        generateListener = null;
        previewListener = null;
        thumbnailListener = null;
        processListener = null;
    }
}
