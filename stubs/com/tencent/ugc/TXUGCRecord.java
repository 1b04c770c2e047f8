// Stand-in for the Tencent UGC SDK's recorder (camera capture and encoding are native): keeps the preview and
// recording state; starting a recording needs a preview and a video path and then the licence, which the
// licence check (TXUGCBase) never grants here.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TXUGCRecord {
    private static TXUGCRecord instance;
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXCloudVideoView previewView;
    private boolean recording;

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        previewView = view;
        return 0;
    }

    public void stopCameraPreview() {
        previewView = null;
    }

    public int startRecord(String videoPath, String coverPath) {
        if (previewView == null) {
            return TXRecordCommon.START_RECORD_ERR_NOT_INIT;
        }
        if (TextUtils.isEmpty(videoPath)) {
            return TXRecordCommon.START_RECORD_ERR_VIDEO_PATH_IS_EMPTY;
        }
        if (recording) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        if (!TXUGCBase.getInstance().verifyLicence()) {
            return TXRecordCommon.START_RECORD_ERR_LICENCE_VERIFICATION_FAILED;
        }
        recording = true;
        return TXRecordCommon.START_RECORD_OK;
    }

    public int pauseRecord() {
        return recording ? 0 : -1;
    }

    public int resumeRecord() {
        return recording ? 0 : -1;
    }

    public int stopRecord() {
        recording = false;
        return 0;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void release() {
        recording = false;
        previewView = null;
        listener = null;
    }

    public void setMute(boolean mute) {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setAspectRatio(int ratio) {
    }

    public void setRecordSpeed(int speed) {
    }

    public void setBeautyDepth(int style, int beauty, int white, int ruddy) {
    }

    public void setFaceScaleLevel(int level) {
    }

    public void setEyeScaleLevel(int level) {
    }

    public void setSpecialRatio(float ratio) {
    }

    public void setFilter(Bitmap filter) {
    }

    public void setGreenScreenFile(String file, boolean loop) {
    }

    public void setMotionTmpl(String path) {
    }

    public void setFaceShortLevel(int level) {
    }

    public void setFaceVLevel(int level) {
    }

    public void setChinLevel(int level) {
    }

    public void setNoseSlimLevel(int level) {
    }

    public void stopBGM() {
    }

    public void pauseBGM() {
    }

    public boolean switchCamera(boolean front) {
        return previewView != null;
    }

    public boolean toggleTorch(boolean on) {
        return previewView != null;
    }

    public int getMaxZoom() {
        return 0;
    }

    public boolean setZoom(int zoom) {
        return false;
    }

    public void setFocusPosition(float x, float y) {
    }
}
