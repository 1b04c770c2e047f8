package com.calrario.setup.fota

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** A release note of the notice service. */
interface NoteRetrofitApi {
    @GET
    fun getNote(@Url url: String): Observable<Note>

    @Suppress("PropertyName")
    class Note(val extra_data: ExtraData) {
        class ExtraData(val iOS: Platform)

        /** The note's block title, its page (HTML with #INSERT_CONTENT#), its update times (ms) and its date (seconds, as text). */
        class Platform(val block: String, val html: String, val update: Update, val publish_date: String)

        class Update(val estimated_time: EstimatedTime)

        class EstimatedTime(val requires_battery: Long, val driving_allowed: Long)
    }
}
