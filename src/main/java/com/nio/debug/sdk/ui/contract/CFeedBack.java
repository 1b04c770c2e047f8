package com.nio.debug.sdk.ui.contract;

import com.nio.debug.sdk.ui.model.VehicleListModel;
import com.nio.infrastructure.IBaseMvpView;
import com.nio.media.upload.entity.UploadResponse;
import com.trello.rxlifecycle2.LifecycleTransformer;

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;
import io.reactivex.disposables.Disposable;

/** Contract of the new-feedback screen. */
public interface CFeedBack {
    interface IVFeedBack extends IBaseMvpView {
        void onVideoReady(String videoUrl, String videoThumbUrl);

        void setCdnDomain(String cdnDomain);

        void addUploadedFile(UploadResponse response);

        void setVideoDuration(long duration);

        void resetRequestKey();

        void onSubmitSuccess();

        void onSubmitFailed();

        void showVehicle(VehicleListItem vehicle);

        void showUploadInfo(UploadResponse uploadInfo);
    }

    interface IPFeedBack {
        void notifyUploadStarted();

        void hideLoadingView();

        void notifyUploadFinished();

        void dismissLoading();

        void showVehicleInfo();

        void showUploadInfo();

        VehicleListModel getVehicleModel();
    }

    interface IMFeedBack {
        void setType(int type);

        int getType();

        void setRemoteUrl(String remoteUrl);

        String getRemoteUrl();

        void setKey(String key);

        String getKey();

        void setHash(String hash);

        String getHash();

        void setCdnUrl(String cdnUrl);

        String getCdnUrl();

        void setVideoDuration(long duration);

        long getVideoDuration();

        void setUploadResponse(UploadResponse uploadResponse);

        void setVideoResponse(UploadResponse videoResponse);

        VehicleListItem getVehicle();

        UploadResponse getUploadInfo();

        Disposable requestData(String json, LifecycleTransformer transformer);
    }
}
