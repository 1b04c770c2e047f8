/*
 * Presenter for the feedback form. It copies launch arguments into a FeedBackModel, restores an
 * already uploaded video into the view, and keeps the audio and video upload responses on the
 * model. It turns model callbacks into view calls, most of them guarded against a detached view.
 * The vehicle list comes from the shared DataSource, which FeedbackListFragment fills before
 * opening the form.
 */
package com.nio.debug.sdk.ui.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.nio.debug.sdk.data.DataSource;
import com.nio.debug.sdk.ui.contract.CFeedBack;
import com.nio.debug.sdk.ui.model.FeedBackModel;
import com.nio.debug.sdk.ui.model.VehicleListModel;
import com.nio.infrastructure.BaseMvpPresenter;
import com.nio.media.upload.entity.UploadResponse;
import com.qiniu.android.utils.StringUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class FeedBackPresenter extends BaseMvpPresenter<CFeedBack.IVFeedBack> implements CFeedBack.IPFeedBack {

    /**
     * Built in the field initializer with this presenter, so the model can call back the notify
     * and hide methods below.
     */
    private CFeedBack.IMFeedBack model = new FeedBackModel(this);

    /**
     * Only keys present in the bundle are copied, so missing keys keep the model's values.
     * restoreState runs even for a null bundle, and it calls the view without a null check, so a
     * view must be attached first.
     */
    public void loadArguments(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                model.setType(bundle.getInt("type", 0));
            }
            if (bundle.containsKey("remoteUrl")) {
                model.setRemoteUrl(bundle.getString("remoteUrl"));
            }
            if (bundle.containsKey("key")) {
                model.setKey(bundle.getString("key"));
            }
            if (bundle.containsKey("hash")) {
                model.setHash(bundle.getString("hash"));
            }
            if (bundle.containsKey("cdnUrl")) {
                model.setCdnUrl(bundle.getString("cdnUrl"));
            }
            if (bundle.containsKey("video_duration")) {
                model.setVideoDuration(bundle.getLong("video_duration"));
            }
        }
        restoreState();
    }

    public void setUploadResponse(UploadResponse uploadResponse) {
        model.setUploadResponse(uploadResponse);
    }

    public void setVideoResponse(UploadResponse videoResponse) {
        model.setVideoResponse(videoResponse);
    }

    /**
     * Audio is kept as the upload response, so clearing it removes the local audio from what gets
     * submitted.
     */
    public void deleteLocalAudio() {
        model.setUploadResponse(null);
    }

    public void deleteLocalVideo() {
        model.setVideoResponse(null);
    }

    @Override
    public void notifyUploadStarted() {
        if (getMMvpView() == null) {
            return;
        }
        getMMvpView().showLoading();
    }

    @Override
    public void hideLoadingView() {
        if (getMMvpView() == null) {
            return;
        }
        // A failed request is reported to the view as a failed submit.
        getMMvpView().onSubmitFailed();
    }

    @Override
    public void notifyUploadFinished() {
        if (getMMvpView() == null) {
            return;
        }
        getMMvpView().onSubmitSuccess();
    }

    @Override
    public void dismissLoading() {
        if (getMMvpView() == null) {
            return;
        }
        getMMvpView().hideLoading();
    }


    @Override
    public void showVehicleInfo() {
        // Unlike the callbacks above, this does not check for a detached view.
        if (model.getVehicle() != null) {
            getMMvpView().showVehicle(model.getVehicle());
        }
    }

    @Override
    public void showUploadInfo() {
        if (model.getUploadInfo() != null) {
            getMMvpView().showUploadInfo(model.getUploadInfo());
        }
    }

    @SuppressLint("CheckResult")
    public void requestData(String userId, LifecycleTransformer transformer) {
        addDisposable(model.requestData(userId, transformer));
    }

    @Override
    public VehicleListModel getVehicleModel() {
        return DataSource.INSTANCE.getVehicleListModel();
    }

    private void restoreState() {
        // Key and hash must both be non-empty to rebuild the uploaded video; for example, a key
        // with an empty hash restores nothing here.
        if (!StringUtils.isNullOrEmpty(model.getKey()) && !StringUtils.isNullOrEmpty(model.getHash())) {
            UploadResponse response = new UploadResponse();
            response.setHash(model.getHash());
            response.setKey(model.getKey());
            setVideoResponse(response);
        }
        if (!StringUtils.isNullOrEmpty(model.getCdnUrl())) {
            // Duration is set before the CDN domain; a non-empty cdnUrl with no video_duration key
            // passes whatever duration the model already holds.
            getMMvpView().setVideoDuration(model.getVideoDuration());
            getMMvpView().setCdnDomain(model.getCdnUrl());
        }
        if (!StringUtils.isNullOrEmpty(model.getRemoteUrl())) {
            // A non-empty remote URL tells the view the video is ready, with null as the second
            // argument.
            getMMvpView().onVideoReady(model.getRemoteUrl(), null);
        }
    }
}
