package com.nio.comment.api;

import com.nio.comment.bean.CommentBean;
import com.nio.comment.bean.CommentDetailBean;
import com.nio.datamodel.channel.BlocksBean;

import java.util.Map;

import cn.com.evsano.base.model.BaseModel;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The comment server calls. */
public interface CommentApi {
    @GET("app/api/social/v1/comment/detail")
    Observable<BaseModel<CommentDetailBean>> detail(@Query("comment_id") String commentId, @Query("resource_id") String resourceId,
                                                    @Query("resource_type") String resourceType, @Query("selected_id") String selectedId,
                                                    @Query("previous") String previous, @Query("previous_next") String previousNext,
                                                    @Query("next") String next);

    @GET("app/api/social/v1/block/detail")
    Observable<BaseModel<BlocksBean>> block(@Query("resource_type") String resourceType, @Query("resource_id") String resourceId);

    @POST("app/api/social/v1/comment/reply")
    Observable<BaseModel<CommentBean>> reply(@Body Map<String, String> body);

    @POST("app/api/social/v1/comment/delete")
    Observable<BaseModel<Object>> delete(@Body Map<String, String> body);

    @POST("app/api/social/v1/comment/like")
    Observable<BaseModel<Object>> like(@Body Map<String, Object> body);
}
