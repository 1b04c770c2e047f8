package com.nio.debug.sdk.ui.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nio.core.http.entry.BaseEntry;
import com.nio.debug.sdk.data.DataSource;
import com.nio.debug.sdk.http.DebugApi;
import com.nio.debug.sdk.ui.contract.CFeedBack;
import com.nio.debug.sdk.utils.CommUtil;
import com.nio.media.upload.entity.UploadResponse;
import com.trello.rxlifecycle2.LifecycleTransformer;

import cn.com.evsano.data.api.NIONetwork;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Data of a new feedback: the video handed over by the video screen (type, addresses, key, hash, length), the
 * uploaded clip and video, and the submit call, which adds the clip and the video to the posted files.
 */
public class FeedBackModel implements CFeedBack.IMFeedBack {
    private final CFeedBack.IPFeedBack presenter;
    private int type;
    private String remoteUrl;
    private String key;
    private String hash;
    private String cdnUrl;
    private long videoDuration;
    private UploadResponse uploadResponse;
    private UploadResponse videoResponse;

    public FeedBackModel(CFeedBack.IPFeedBack presenter) {
        this.presenter = presenter;
    }

    static CFeedBack.IPFeedBack getPresenter(FeedBackModel model) {
        return model.presenter;
    }

    @Override
    public Disposable requestData(String json, LifecycleTransformer transformer) {
        JsonObject body = CommUtil.getGson().fromJson(json, JsonObject.class);
        JsonArray files = body.has("files") ? body.getAsJsonArray("files") : new JsonArray();
        addFile(files, uploadResponse);
        addFile(files, videoResponse);
        body.add("files", files);
        presenter.notifyUploadStarted();
        return NIONetwork.getInstance().create(DebugApi.class)
                .submitFeedback(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitted, new FeedBackModel$2(this));
    }

    private void addFile(JsonArray files, UploadResponse response) {
        if (response == null || response.getKey() == null) {
            return;
        }
        for (JsonElement file : files) {
            if (response.getKey().equals(file.getAsJsonObject().get("key").getAsString())) {
                return;
            }
        }
        files.add(CommUtil.getGson().toJsonTree(response));
    }

    private void onSubmitted(Object entry) {
        if (((BaseEntry<?>) entry).isSuccess()) {
            presenter.notifyUploadFinished();
        } else {
            presenter.hideLoadingView();
        }
    }

    @Override
    public VehicleListItem getVehicle() {
        return DataSource.INSTANCE.getVehicleListModel().getCurrentVehicle();
    }

    @Override
    public UploadResponse getUploadInfo() {
        return uploadResponse;
    }

    @Override
    public void setUploadResponse(UploadResponse uploadResponse) {
        this.uploadResponse = uploadResponse;
    }

    @Override
    public void setVideoResponse(UploadResponse videoResponse) {
        this.videoResponse = videoResponse;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    @Override
    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public String getHash() {
        return hash;
    }

    @Override
    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    @Override
    public String getCdnUrl() {
        return cdnUrl;
    }

    @Override
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public long getVideoDuration() {
        return videoDuration;
    }
}
