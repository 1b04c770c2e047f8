/*
 * Creates a new community activity. It uploads the request's images through UploadManager, puts
 * the parsed upload result back as the request's image list, then posts the request for the
 * URL-encoded community id and blocks the calling thread until the first response arrives.
 */
package com.nio.auto.community.ui.fragment

import android.net.Uri
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.moment.MomentConfig
import com.google.gson.Gson
import com.nio.auto.community.model.CommunityActivityCreatBean
import com.nio.auto.community.net.AutoCommunityRetrofitApi
import com.nio.community.common.upload.UploadManager
import timber.log.Timber
import java.util.concurrent.Callable

internal class CreateCommunityActivityCallable(private val fragment: AutoCommCreateInfoFragment) :
    Callable<BaseModel<CommunityActivityCreatBean>> {
    @Throws(Exception::class)
    override fun call(): BaseModel<CommunityActivityCreatBean> {
        val createRequest = fragment.getCreateRequest()
        val imageUrls = createRequest?.info?.getImages()

        val context = MomentConfig.getContext()
        val upRes = UploadManager.uploadImages(context, imageUrls, true)
        Timber.d("create auto community activity, image upload success result is %s", upRes)
        // The upload result is JSON text; Gson turns a JSON array into a List, which setImages
        // stores in place of the original entries.
        val list = Gson().fromJson(upRes, List::class.java)
        fragment.getCreateRequest()?.info?.setImages(list)
        val content = Uri.encode(fragment.mCommunityId!!)
        val request = fragment.getCreateRequest()
        return AutoCommunityRetrofitApi.create(content, request!!).blockingFirst()
    }
}
