package com.calrario.common

import cn.com.evsano.base.model.BaseModel

/** A vehicle service refusal: its code, message (shown as is when there is one), type and the reply. */
class CommonServerException(val code: Int, val displayMessage: String?, val errorType: String?, val model: BaseModel<*>?) :
    RuntimeException(displayMessage)
