package com.calrario.common

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import java.lang.reflect.Type

/** ARouter's JSON service (objects passed as route extras), on the platform's Gson (ARouter provider /calrario/serializationservice_impl). */
class SerializationServiceImpl : SerializationService {
    override fun init(context: Context?) {}

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T = C.gson.fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = C.gson.toJson(instance)

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T = C.gson.fromJson(input, clazz)
}
