/*
 * Retrofit endpoints for comment media: a multipart upload of several images and a request for a
 * video upload signature, each answer wrapped in VLogBaseMode.
 */
package cn.com.valrenia.mall.http;

import cn.com.valrenia.mall.model.UploadImagesBean;
import cn.com.valrenia.mall.model.VLogBaseMode;
import cn.com.valrenia.mall.model.VideoUploadSign;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ICommentApi {

    @Multipart
    @POST("/api/1/lifestyle/image/multi")
    Observable<VLogBaseMode<UploadImagesBean>> uploadImgs(@Part List<MultipartBody.Part> imgs);

    /**
     * The content type goes out as the "content" query parameter.
     */
    @GET("/app/api/user-video/sign")
    Observable<VLogBaseMode<VideoUploadSign>> getVideoUploadSign(@Query("content") String contentType);

}
