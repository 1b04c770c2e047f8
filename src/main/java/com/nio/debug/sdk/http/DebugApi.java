package com.nio.debug.sdk.http;

import com.google.gson.JsonElement;
import com.nio.core.http.entry.BaseEntry;

import com.nio.debug.sdk.data.entity.FaqDetailResponse;
import com.nio.debug.sdk.data.entity.FaqListResponse;
import com.nio.debug.sdk.data.entity.FeedbackCommentsResponse;
import com.nio.debug.sdk.data.entity.FeedbackDetailResponse;
import com.nio.debug.sdk.data.entity.FeedbackGetListResponse;
import com.nio.debug.sdk.data.entity.RecommendTabResponse;
import com.nio.debug.sdk.data.entity.TopicListResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The feedback server's calls. */
public interface DebugApi {
    @POST("debug/v1/feedback/submit")
    Observable<BaseEntry<JsonElement>> submitFeedback(@Body RequestBody body);

    @GET("debug/v1/feedback/list")
    Observable<BaseEntry<FeedbackGetListResponse>> getFeedbackList(@Query("status") String status, @Query("page_index") int pageIndex,
                                                                  @Query("page_size") int pageSize);

    @GET("debug/v1/feedback/detail")
    Observable<BaseEntry<FeedbackDetailResponse>> getFeedbackDetail(@Query("id") String id);

    @POST("debug/v1/feedback/comment")
    Observable<BaseEntry<JsonElement>> submitComment(@Body RequestBody body);

    @POST("debug/v1/feedback/comment/delete")
    Observable<BaseEntry<JsonElement>> deleteComment(@Body RequestBody body);

    @GET("debug/v1/faq/tabs")
    Observable<BaseEntry<RecommendTabResponse>> getRecommendTabs();

    @GET("debug/v1/faq/topics")
    Observable<BaseEntry<TopicListResponse>> getTopicList();

    @GET("debug/v1/faq/list")
    Observable<BaseEntry<FaqListResponse>> getFaqList(@Query("category_key") String categoryKey, @Query("page_index") int pageIndex,
                                                      @Query("page_size") int pageSize);

    @GET("debug/v1/faq/detail")
    Observable<BaseEntry<FaqDetailResponse>> getFaqDetail(@Query("faq_id") int faqId);

    @GET("debug/v1/feedback/comments")
    Observable<BaseEntry<FeedbackCommentsResponse>> getFeedbackComments(@Query("feedback_id") String feedbackId);
}
