package com.calrario.gallery.api

import cn.com.evsano.base.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

/** The car's cloud photos: a download address for a stored file, and deleting it. */
interface ICloudPhotoAPI {
    @GET("api/1/media/download_url")
    fun generateDownloadURL(@Query("key") key: String): Observable<BaseModel<String>>

    @DELETE("api/1/media/file")
    fun deleteFile(@Query("key") key: String): Observable<BaseModel<Void>>
}
